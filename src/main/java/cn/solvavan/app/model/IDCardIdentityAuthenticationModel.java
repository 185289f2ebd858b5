/*
 * Posts identity-card authentication data to customer/IDCradIdentityAuthentication and decodes the
 * reply into a plain BaseBean, with no endpoint-specific result type.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.BaseBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

/**
 * 身份证授权通过
 */
public class IDCardIdentityAuthenticationModel extends AbstractStrPostModel {
    /**
     * Holds no state of its own; listener, params and request code all go to AbstractStrPostModel.
     */
    public IDCardIdentityAuthenticationModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new IdCardAuthParser();
    }

    @Override
    public String getUrl() {
        return "customer/IDCradIdentityAuthentication";
    }

    private class IdCardAuthParser extends net.data.DataParser {
        @Override
        public Object parserData(String result, Gson gson) {
            // Passing BaseBean.class here is what fixes the type of the Object that parserData
            // returns.
            return  getBean(result,gson,BaseBean.class);
        }
    }
}
