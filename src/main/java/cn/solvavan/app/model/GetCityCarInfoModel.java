/*
 * Request model for carRental/findParkinglot2: getUrl supplies the path, and createResult returns
 * a new parser that maps the response data into a GetCityCarInfoParBean through Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.GetCityCarInfoParBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

public class GetCityCarInfoModel extends AbstractStrPostModel {
    public GetCityCarInfoModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public DataParser createResult() {
        return new GetCityCarInfoParser();
    }

    @Override
    public String getUrl() {
        return "carRental/findParkinglot2";
    }

    private class GetCityCarInfoParser extends DataParser {
        @Override
        public Object parserData(String data, Gson gson) {
            // Callers receive this bean typed only as Object and cast it to GetCityCarInfoParBean.
            return getBean(data, gson, GetCityCarInfoParBean.class);
        }
    }
}
