/*
 * Requests the order list from order/getOrderList by string POST and decodes the response text
 * into an OrderBean.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.OrderBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

public class OrderModel extends AbstractStrPostModel{
    public OrderModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        // A new parser per call keeps nothing between responses; the parser's class name differs
        // from this model's name.
        return new OrderListParser();
    }

    @Override
    public String getUrl() {
        return "order/getOrderList";
    }

    private class OrderListParser extends net.data.DataParser{

        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,OrderBean.class);
        }
    }

}
