/*
 * Request model for sysUser/getUserProtocol: getUrl gives the path, and createResult returns a new
 * parser that maps the response data into a UserProtocolBean through Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.UserProtocolBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

public class GetUserProtocolModel extends AbstractStrPostModel {
	public GetUserProtocolModel(NetDataListener listener, Object params, int requestCode) {
		// The listener, params and request code pass straight to the base class.
		super(listener, params, requestCode);
	}

	@Override
	public DataParser createResult() {
		return new GetUserProtocolParser();
	}


	@Override
	public String getUrl() {
		return "sysUser/getUserProtocol";
	}

	private class GetUserProtocolParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, UserProtocolBean.class);
		}
	}
}
