/*
 * Fetches identity details from customer/identityMessage by string POST and decodes them into a
 * UserInfoTokenBean; UserTokenInfoComitModel posts updates to the matching update path.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.UserInfoTokenBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

public class UserInfoTokenModel extends AbstractStrPostModel{
    public UserInfoTokenModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new UserInfoTokenParser();
    }

    @Override
    public String getUrl() {
        return "customer/identityMessage";
    }

    private class UserInfoTokenParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            // Passing UserInfoTokenBean.class here is what fixes the parsed type.
            return getBean(result,gson,UserInfoTokenBean.class);
        }
    }
}
