/*
 * Targets vehicleUnLockInterface/memberUserAction and decodes replies into MemberActionBean; its
 * only constructor is protected and takes no arguments.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.MemberActionBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

/**
 * 会员一次性下单接口
 */
public class MemberActionModel extends AbstractStrPostModel {

    @Override
    public net.data.DataParser createResult() {
        return  new MemberActionParser();
    }

    @Override
    public String getUrl() {
        return "vehicleUnLockInterface/memberUserAction";
    }

    /**
     * Null listener, null params and request code 0 go to the base; being protected, this
     * constructor is reachable only from this package or subclasses.
     */
    protected MemberActionModel() {
        super(null, null, 0);
    }

    private class MemberActionParser extends net.data.DataParser {
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result, gson, MemberActionBean.class);
        }
    }
}
