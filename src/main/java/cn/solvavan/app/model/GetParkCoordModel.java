/*
 * Request model for carRental/parkinglotcoord whose parser maps the reply into a ParkCoordBean.
 * Its only constructor is protected and gives the base class a null listener, null params and
 * request code 0.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.ParkCoordBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;

public class GetParkCoordModel extends AbstractStrPostModel {
	protected GetParkCoordModel() {
		super(null, null, 0);
	}
	@Override
	public DataParser createResult() {
		return new GetParkCoordParser();
	}

	@Override
	public String getUrl() {
		return "carRental/parkinglotcoord";
	}

	private class GetParkCoordParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, ParkCoordBean.class);
		}
	}
}
