/*
 * Request model for city/getAllCity whose parser maps the response data into a CityBean with Gson;
 * the listener type is written fully qualified instead of imported.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.CityBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;

public class CityModel extends AbstractStrPostModel {

	public CityModel(net.data.NetDataListener listener, Object params, int requestCode) {
		super(listener, params, requestCode);
	}
	@Override
	public DataParser createResult() {
		return new CityParser();
	}

	@Override
	public String getUrl() {
		return "city/getAllCity";
	}

	private class CityParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, CityBean.class);
		}
	}
}
