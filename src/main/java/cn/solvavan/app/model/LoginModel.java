/*
 * Sends login parameters to customer/login by string POST and decodes the reply into
 * commonlibrary's LoginedBean, the same result type RegisterModel produces.
 */
package cn.solvavan.app.model;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.userdata.LoginedBean;

public class LoginModel extends AbstractStrPostModel {
    public LoginModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        // A new parser per call keeps nothing between responses.
        return new LoginParser();
    }

    @Override
    public String getUrl() {
        return "customer/login";
    }

    private class LoginParser extends net.data.DataParser{

        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,LoginedBean.class);
        }
    }
}
