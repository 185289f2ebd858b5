/*
 * Fetches one site message's detail from message/detail by string POST and decodes it into a
 * WebsiteLetterDetailBean, despite the delete-list wording of the class name.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.WebsiteLetterDetailBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

public class WebsiteDelListModel extends AbstractStrPostModel{
    public WebsiteDelListModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        // Each call returns a fresh parser instance.
        return new WebsiteDelListParser();
    }

    @Override
    public String getUrl() {
        return "message/detail";
    }

    private class WebsiteDelListParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson, WebsiteLetterDetailBean.class);
        }
    }
}
