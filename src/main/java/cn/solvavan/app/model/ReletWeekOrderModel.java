/*
 * Sends a relet request to /interface/weekorder/reletWeekOrder and decodes the reply into a
 * ReletWeekOrderBean; its only constructor is protected and takes no arguments.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.ReletWeekOrderBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

/**
 * 发送续租报文
 */
public class ReletWeekOrderModel extends AbstractStrPostModel{

    protected ReletWeekOrderModel() {
        // Null listener, null params and request code 0 go to the base.
        super(null, null, 0);
    }

    @Override
    public net.data.DataParser createResult() {
        return new ReletWeekOrderParser();
    }

    @Override
    public String getUrl() {
        return "/interface/weekorder/reletWeekOrder";
    }
    private class ReletWeekOrderParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,ReletWeekOrderBean.class);
        }
    }

}
