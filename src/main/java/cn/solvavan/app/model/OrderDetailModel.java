/*
 * Fetches one order's detail from order/getOrderDetail by string POST and decodes the response
 * into an OrderDetailBean through OrderDetailParser.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.OrderDetailBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

public class OrderDetailModel extends AbstractStrPostModel{
    public OrderDetailModel(net.data.NetDataListener listener, Object params, int requestCode) {
        // Which order is fetched rides in params; this class reads none of its arguments itself.
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new OrderDetailParser();
    }

    @Override
    public String getUrl() {
        return "order/getOrderDetail";
    }

    private class OrderDetailParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,OrderDetailBean.class);
        }
    }
}
