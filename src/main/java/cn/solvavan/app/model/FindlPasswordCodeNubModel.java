/*
 * Request model for customer/findVerifyPassword: getUrl gives the path, and createResult returns a
 * parser that maps the response data into a StatusBean with Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.StatusBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

/**
 * 修改密码 验证账号
 */

public class FindlPasswordCodeNubModel extends AbstractStrPostModel {
	public FindlPasswordCodeNubModel(NetDataListener listener, Object params, int requestCode) {
		super(listener, params, requestCode);
	}

	@Override
	public DataParser createResult() {
		return new FindPasswordCodeNubParser();
	}

	@Override
	public String getUrl() {
		return "customer/findVerifyPassword";
	}

	private class FindPasswordCodeNubParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			// The parser class name differs from the model's, but it is only referenced inside
			// this file.
			return getBean(data, gson, StatusBean.class);
		}
	}
}
