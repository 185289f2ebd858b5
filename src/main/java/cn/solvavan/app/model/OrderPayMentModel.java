/*
 * Posts the payment for rental fee, deposit or penalty, or for returning the car, to
 * consumption/doPayment and decodes the reply into an OrderPayMentBean.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.OrderPayMentBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

/**
 * 租赁费，押金,违约金 (车签订合同)确定支付, 还车支付
 */
public class OrderPayMentModel extends AbstractStrPostModel{
    public OrderPayMentModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new OrderPaymentParser();
    }

    @Override
    public String getUrl() {
        // The same bean type also comes back from MemberPayModel's consumption/activeAccount call.
        return "consumption/doPayment";
    }

    private class OrderPaymentParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,OrderPayMentBean.class);
        }
    }
}
