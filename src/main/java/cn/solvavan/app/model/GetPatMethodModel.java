/*
 * Request model for config/getPayMethodByCompanyId: getUrl gives the path, and the parser from
 * createResult maps the response data into a PayMethod through Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.PayMethod;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

public class GetPatMethodModel extends AbstractStrPostModel {
	public GetPatMethodModel(NetDataListener listener, Object params, int requestCode) {
		// The listener, params and request code are forwarded untouched to the base class.
		super(listener, params, requestCode);
	}

	@Override
	public DataParser createResult() {
		return new GetPatMethodParser();
	}

	@Override
	public String getUrl() {
		return "config/getPayMethodByCompanyId";
	}

	private class GetPatMethodParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, PayMethod.class);
		}
	}
}
