package cn.solvavan.app.model;

import cn.solvavan.app.bean.GetVersionBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

/**
 * APP升级的接口
 */
public class GetVersionModel extends AbstractStrPostModel {

    /**
     * The listener, params and request code go unchanged to AbstractStrPostModel; this class
     * keeps no state of its own.
     */
    public GetVersionModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        // A new parser is built on each call, so no parse state is shared between requests.
        return new GetVersionParser();
    }

    @Override
    public String getUrl() {
        // Endpoint path for the version check, given without a leading slash.
        return "version/channelClient";
    }

    /**
     * Maps the response text to GetVersionBean; change the bean class here if the upgrade response
     * shape changes.
     */
    private class GetVersionParser extends net.data.DataParser {
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result, gson, GetVersionBean.class);
        }
    }
}
