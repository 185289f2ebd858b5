/*
 * Posts an order review to order/orderReview by string POST and decodes the reply into a
 * StatusBean, the same result type several other models here share.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.StatusBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

public class ReviewModel extends AbstractStrPostModel{
    public ReviewModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new ReviewParser();
    }

    @Override
    public String getUrl() {
        return "order/orderReview";
    }

    private class ReviewParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            // Only this class argument decides the type of the parsed result.
            return getBean(result,gson,StatusBean.class);
        }
    }


}
