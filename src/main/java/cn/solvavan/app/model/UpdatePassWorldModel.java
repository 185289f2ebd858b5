/*
 * Sends a password change to customer/modifyPassword by string POST and decodes the reply into a
 * StatusBean; the class name and the path use different wording.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.StatusBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

/**
 * 修改密码
 */
public class UpdatePassWorldModel extends AbstractStrPostModel {
    public UpdatePassWorldModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        // Each call builds a new parser, so responses share no parse state.
        return new UpdatePasswordParser();
    }

    @Override
    public String getUrl() {
        return "customer/modifyPassword";
    }

    private class UpdatePasswordParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,StatusBean.class);
        }
    }
}
