/*
 * Request model for vehicle/getBluetoothPwd whose parser maps the reply into a BlePwdBean. Its
 * only constructor is protected and passes a null listener, null params and request code 0 to the
 * base class.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.BlePwdBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;

public class GetBlePwdModel extends AbstractStrPostModel {
	protected GetBlePwdModel() {
		super(null, null, 0);
	}
	@Override
	public DataParser createResult() {
		return new GetBlePwdParser();
	}

	@Override
	public String getUrl() {
		return "vehicle/getBluetoothPwd";
	}

	private class GetBlePwdParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, BlePwdBean.class);
		}
	}
}
