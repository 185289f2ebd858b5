/*
 * Defines a string post model for the relative path "message/list", passing the listener, params
 * and request code straight to the base class. Its createResult hands back a new inner parser that
 * maps the response string to a WebsiteLetterBean via getBean and the supplied Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.WebsiteLetterBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.NetDataListener;
import net.data.DataParser;

public class WebsiteLetterModel extends AbstractStrPostModel {
    public WebsiteLetterModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrl() {
        return "message/list";
    }

    @Override
    public DataParser createResult() {
        return new WebsiteLetterParser();
    }

    private class WebsiteLetterParser extends DataParser {

        @Override
        public Object parserData(String data, Gson gson) {
            return getBean(data, gson, WebsiteLetterBean.class);
        }
    }
}
