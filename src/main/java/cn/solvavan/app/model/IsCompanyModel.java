/*
 * Asks customer/isCompanyCustomer whether the customer is a company and decodes the reply into an
 * IsCompanyBean, with getUrl giving the path and createResult giving the parser.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.IsCompanyBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

/**
 * 是否为公司
 */
public class IsCompanyModel extends AbstractStrPostModel {
    public IsCompanyModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new IsCompanyParser();
    }

    @Override
    public String getUrl() {
        // The path is relative; it carries no host or leading slash.
        return "customer/isCompanyCustomer";
    }

    private class IsCompanyParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson, IsCompanyBean.class);
        }
    }

}
