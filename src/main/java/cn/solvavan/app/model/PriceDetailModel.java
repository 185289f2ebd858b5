/*
 * Fetches a price breakdown from order/getPriceDetail by string POST and decodes the response text
 * into a PriceDetailBean through PriceDetailParser.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.PriceDetailBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

public class PriceDetailModel extends AbstractStrPostModel {
    public PriceDetailModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new PriceDetailParser();
    }

    @Override
    public String getUrl() {
        // The path is relative and has no leading slash, like the other order/ paths here.
        return "order/getPriceDetail";
    }

    private class PriceDetailParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,PriceDetailBean.class);
        }
    }
}
