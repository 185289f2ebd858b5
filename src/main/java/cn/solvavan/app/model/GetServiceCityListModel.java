/*
 * Request model for city/getServiceCityList: getUrl supplies the path, and createResult returns a
 * new parser that maps the response data into a ServiceCity with Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.ServiceCity;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

public class GetServiceCityListModel extends AbstractStrPostModel {
	public GetServiceCityListModel(NetDataListener listener, Object params, int requestCode) {
		// The constructor arguments go unchanged to the base class.
		super(listener, params, requestCode);
	}

	@Override
	public DataParser createResult() {
		return new GetServiceCityListParser();
	}

	@Override
	public String getUrl() {
		return "city/getServiceCityList";
	}


	private class GetServiceCityListParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, ServiceCity.class);
		}
	}
}
