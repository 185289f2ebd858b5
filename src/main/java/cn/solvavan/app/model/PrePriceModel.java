/*
 * Requests the payment detail list from order/getPaymentDetailList by string POST and decodes the
 * reply into an OrderPreBean.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.OrderPreBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

public class PrePriceModel extends AbstractStrPostModel{
    public PrePriceModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        // A new parser per call, so no state is carried from one response to the next.
        return new PrePriceParser();
    }

    @Override
    public String getUrl() {
        return "order/getPaymentDetailList";
    }

    private class PrePriceParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,OrderPreBean.class);
        }
    }
}
