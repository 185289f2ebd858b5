/*
 * Confirms an order's payment through order/confirmPayment by string POST and decodes the reply
 * into an OrderConfim bean through OrderPayParser.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.OrderConfim;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

public class OrderPayModel extends AbstractStrPostModel{
    public OrderPayModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new OrderPayParser();
    }

    @Override
    public String getUrl() {
        return "order/confirmPayment";
    }
    private class OrderPayParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            // Passing OrderConfim.class here is what fixes the type of the parsed Object.
            return getBean(result,gson,OrderConfim.class);
        }
    }
}
