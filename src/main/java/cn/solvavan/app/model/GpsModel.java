/*
 * Configures a string POST model for the relative path city/gpsCityByBaidu and decodes the
 * response text with Gson into a GpsCityBean.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.GpsCityBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

public class GpsModel extends AbstractStrPostModel{
    public GpsModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        // Each call builds a new parser, so no parsing state carries over from one response to the
        // next.
        return new GpsParser();
    }

    @Override
    public String getUrl() {
        return "city/gpsCityByBaidu";
    }

    private class GpsParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson, GpsCityBean.class);
        }
    }
}
