/*
 * Request model for the customer/addWithdraw path: getUrl gives the path, and createResult gives a
 * new parser that maps the reply into a BaseBean through Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.BaseBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

/**
 * 提现
 */

public class AddWithdrawModel extends AbstractStrPostModel {
	public AddWithdrawModel(NetDataListener listener, Object params, int requestCode) {
		// The listener, params and request code pass unchanged to the base class.
		super(listener, params, requestCode);
	}


	@Override
	public DataParser createResult() {
		return new AddWithdrawParser();
	}

	@Override
	public String getUrl() {
		return "customer/addWithdraw";
	}

	private class AddWithdrawParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, BaseBean.class);
		}
	}
}
