/*
 * Request model for coupon/exchange: getUrl supplies the path, and createResult returns a new
 * parser that maps the response data into a StatusBean through Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.StatusBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

/**
 * 兑换券接口
 */
public class ExchangeCouponModel extends AbstractStrPostModel {
	public ExchangeCouponModel(NetDataListener listener, Object params, int requestCode) {
		// The constructor arguments go straight to the base class.
		super(listener, params, requestCode);
	}

	@Override
	public DataParser createResult() {
		return new ExchangeCouponParser();
	}

	@Override
	public String getUrl() {
		return "coupon/exchange";
	}

	private class ExchangeCouponParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, StatusBean.class);
		}
	}
}
