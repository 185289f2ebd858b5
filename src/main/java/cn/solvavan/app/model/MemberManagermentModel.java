/*
 * Posts a user lookup to customer/findUser and turns the response string into a
 * MemberUserInfoBean; neither getUrl nor createResult depends on the constructor arguments.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.MemberUserInfoBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

/**
 * 查询用户信息是否存在
 */
public class MemberManagermentModel extends AbstractStrPostModel{
    public MemberManagermentModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new MemberManagementParser();
    }

    @Override
    public String getUrl() {
        return "customer/findUser";
    }

    private class MemberManagementParser extends net.data.DataParser {
        @Override
        public Object parserData(String result, Gson gson) {
            // getBean is handed the target class, so only this argument decides the parsed type.
            return getBean(result,gson, MemberUserInfoBean.class);
        }
    }

}
