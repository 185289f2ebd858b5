/*
 * Posts updated identity details to customer/updateIdentityMessage and decodes the reply only as a
 * StatusBean, while UserInfoTokenModel reads the same data from customer/identityMessage.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.StatusBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

public class UserTokenInfoComitModel extends AbstractStrPostModel{
    public UserTokenInfoComitModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        // A new parser per call keeps no state between responses.
        return new UserTokenInfoCommitParser();
    }

    @Override
    public String getUrl() {
        return "customer/updateIdentityMessage";
    }

    private class UserTokenInfoCommitParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,StatusBean.class);
        }
    }
}
