/*
 * Posts a head image save to customer/saveHeadImg by string POST and decodes the reply into a
 * StatusBean through SavePhotoParser.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.StatusBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

public class SavePhotoModel extends AbstractStrPostModel{
    public SavePhotoModel(net.data.NetDataListener listener, Object params, int requestCode) {
        // All three arguments go to AbstractStrPostModel; this class keeps no fields of its own.
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new SavePhotoParser();
    }

    @Override
    public String getUrl() {
        return "customer/saveHeadImg";
    }

    private class SavePhotoParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,StatusBean.class);
        }
    }
}
