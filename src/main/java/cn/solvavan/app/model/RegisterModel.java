/*
 * Posts registration data to customer/doRegister and decodes the reply into LoginedBean, the same
 * type LoginModel yields, so a successful registration produces a login-shaped result.
 */
package cn.solvavan.app.model;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;
import commonlibrary.userdata.LoginedBean;

public class RegisterModel extends AbstractStrPostModel{
    public RegisterModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new RegisterParser();
    }

    @Override
    public String getUrl() {
        return "customer/doRegister";
    }

    private class RegisterParser extends net.data.DataParser{

        @Override
        public Object parserData(String result, Gson gson) {
            // LoginedBean comes from commonlibrary.userdata, not this app's bean package.
            return getBean(result,gson,LoginedBean.class);
        }
    }
}
