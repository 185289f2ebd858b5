package cn.solvavan.app.model;

import cn.solvavan.app.bean.UploaderImageBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractUpLoaderPostModel;

/**
 * The only model here built on AbstractUpLoaderPostModel instead of the string post base.
 */
public class UploadImageModel extends AbstractUpLoaderPostModel {

    public UploadImageModel(net.data.NetDataListener listener, Object params, int requestCode) {
        // The extra true is passed to the upload base before the usual listener, params and
        // request code.
        super(true, listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new UploadImageParser();
    }

    @Override
    public String getUrl() {
        return "";
    }

    /**
     * Inner, not static; the reply is read as UploaderImageBean.
     */
    private class UploadImageParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson, UploaderImageBean.class);
        }
    }
}
