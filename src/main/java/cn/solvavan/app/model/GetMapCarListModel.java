/*
 * Request model for vehicle/getParkingList: getUrl supplies the path, and createResult returns a
 * new parser that maps the response data into a GetMapCarListBean via Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.GetMapCarListBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

public class GetMapCarListModel extends AbstractStrPostModel {
	public GetMapCarListModel(NetDataListener listener, Object params, int requestCode) {
		// The constructor arguments pass straight to the base class.
		super(listener, params, requestCode);
	}
	@Override
	public DataParser createResult() {
		return new GetMapCarListParser();
	}

	@Override
	public String getUrl() {
		return "vehicle/getParkingList";
	}

	private class GetMapCarListParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, GetMapCarListBean.class);
		}
	}
}
