/*
 * Request model for operation/vehicleOperation: getUrl supplies the path, and the parser from
 * createResult maps the reply into a LockCarStatusBean via Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.LockCarStatusBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

/**
 * 车锁
 */
public class ControlOrderCarModel extends AbstractStrPostModel {
	public ControlOrderCarModel(NetDataListener listener, Object params, int requestCode) {
		// The params object given here is passed on to the base class unchanged.
		super(listener, params, requestCode);
	}


	@Override
	public DataParser createResult() {
		return new ControlOrderCarParser();
	}

	@Override
	public String getUrl() {
		return "operation/vehicleOperation";
	}

	private class ControlOrderCarParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, LockCarStatusBean.class);
		}
	}
}
