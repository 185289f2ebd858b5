/*
 * Posts to message/deleteAll by string POST and decodes the reply into a DelWebsiteBean; getUrl
 * gives the path and createResult the parser.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.DelWebsiteBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

public class WebsiteLetterDelModel extends AbstractStrPostModel{
    public WebsiteLetterDelModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new WebsiteLetterDelParser();
    }

    @Override
    public String getUrl() {
        // Which messages are affected depends on params; the path itself carries no identifiers.
        return "message/deleteAll";
    }
    private class WebsiteLetterDelParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,DelWebsiteBean.class);
        }
    }
}
