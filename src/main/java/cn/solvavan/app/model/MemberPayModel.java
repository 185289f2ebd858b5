/*
 * Posts to consumption/activeAccount and decodes the reply as an OrderPayMentBean, the same bean
 * OrderPayMentModel produces for consumption/doPayment, so both calls yield one result type.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.OrderPayMentBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

public class MemberPayModel extends AbstractStrPostModel{
    public MemberPayModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new MemberPayParser();
    }

    @Override
    public String getUrl() {
        return "consumption/activeAccount";
    }

    private class MemberPayParser extends net.data.DataParser {
        @Override
        public Object parserData(String result, Gson gson) {
            // Only this class argument ties the reply to OrderPayMentBean.
            return getBean(result,gson,OrderPayMentBean.class);
        }
    }
}
