/*
 * Request model for vehicle/getVehicleByParking: getUrl gives the path, and createResult returns a
 * new parser that maps the response data into a GetCanCarListBean via Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.GetCanCarListBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

public class GetCanCarListModel extends AbstractStrPostModel {
	public GetCanCarListModel(NetDataListener listener, Object params, int requestCode) {
		// The constructor arguments are forwarded unchanged to the base class.
		super(listener, params, requestCode);
	}
	@Override
	public DataParser createResult() {
		return new GetCanCarListParser();
	}

	@Override
	public String getUrl() {
		return "vehicle/getVehicleByParking";
	}

	private class GetCanCarListParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, GetCanCarListBean.class);
		}
	}
}
