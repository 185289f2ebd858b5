/*
 * Request model for vehiclePrice/getAppVehiclePrice: getUrl supplies the path, and the parser from
 * createResult maps the response data into a VehiclePriceBean via Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.VehiclePriceBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

public class GetVehiclePriceModel extends AbstractStrPostModel {
	public GetVehiclePriceModel(NetDataListener listener, Object params, int requestCode) {
		// The constructor arguments are forwarded unchanged to the base class.
		super(listener, params, requestCode);
	}

	@Override
	public DataParser createResult() {
		return new GetVehiclePriceParser();
	}

	@Override
	public String getUrl() {
		return "vehiclePrice/getAppVehiclePrice";
	}

	private class GetVehiclePriceParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, VehiclePriceBean.class);
		}
	}
}
