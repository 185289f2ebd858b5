/*
 * Request model for order/orderCancel: getUrl gives the path, and createResult gives a new parser
 * that maps the response data into a StatusBean via Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.StatusBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

/**
 * 取消订单
 */

public class CancelOrderModel extends AbstractStrPostModel {
	public CancelOrderModel(NetDataListener listener, Object params, int requestCode) {
		// The constructor arguments are forwarded unchanged to the base class.
		super(listener, params, requestCode);
	}

	@Override
	public DataParser createResult() {
		return new CancelOrderParser();
	}

	@Override
	public String getUrl() {
		return "order/orderCancel";
	}

	private class CancelOrderParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, StatusBean.class);
		}
	}
}
