/*
 * Posts to carRental/openPark and decodes the reply into an OpenParkBean; the path comes from
 * getUrl and the parser from createResult, and the class keeps no fields.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.OpenParkBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

public class OpenParkModel extends AbstractStrPostModel {

    public OpenParkModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        // A fresh parser per call, so no parse state is shared between responses.
        return new OpenParkParser();
    }

    @Override
    public String getUrl() {
        return "carRental/openPark";
    }

    private class OpenParkParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,OpenParkBean.class);
        }
    }
}
