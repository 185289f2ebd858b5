/*
 * Request model for customer/requestCancelMamber: getUrl supplies the path, and the parser
 * returned by createResult maps the response data into a BaseBean through Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.BaseBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

/**
 * 会员退订接口
 */
public class CancelMemberModel extends AbstractStrPostModel {
	public CancelMemberModel(NetDataListener listener, Object params, int requestCode) {
		// The listener, params and request code go straight to the base class.
		super(listener, params, requestCode);
	}
	@Override
	public DataParser createResult() {
		return new CancelMemberParser();
	}

	@Override
	public String getUrl() {
		return "customer/requestCancelMamber";
	}

	private class CancelMemberParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, BaseBean.class);
		}
	}
}
