/*
 * Posts a red-packet spend to integral/couponSpend by string POST and decodes the reply into a
 * StatusBean, using the Gson instance handed to the parser.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.StatusBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

/**
 * 使用红包接口
 */
public class SendCouponModel extends AbstractStrPostModel {
    public SendCouponModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        // A new parser per call keeps no state between responses.
        return new SendCouponParser();
    }

    @Override
    public String getUrl() {
        return "integral/couponSpend";
    }

    private class SendCouponParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,StatusBean.class);
        }
    }
}
