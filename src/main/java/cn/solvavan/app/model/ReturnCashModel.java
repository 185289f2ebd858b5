/*
 * Posts a refund request to customer/withdrawRequestCancelMamber and decodes the reply into a
 * plain BaseBean, with no endpoint-specific result type.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.BaseBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

/**
 * 申请退款
 */
public class ReturnCashModel extends AbstractStrPostModel{

    public ReturnCashModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
       // Each call builds a new parser, so responses never share parse state.
       return  new ReturnCashParser();
    }

    @Override
    public String getUrl() {
        return "customer/withdrawRequestCancelMamber";
    }

    private class ReturnCashParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,BaseBean.class);
        }
    }
}
