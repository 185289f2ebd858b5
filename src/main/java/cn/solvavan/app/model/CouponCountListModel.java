/*
 * Request model for coupon/list: getUrl gives the path, and the parser from createResult maps the
 * response data into a CouponListBean through Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.CouponListBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

public class CouponCountListModel extends AbstractStrPostModel {
	public CouponCountListModel(NetDataListener listener, Object params, int requestCode) {
		super(listener, params, requestCode);
	}
	@Override
	public DataParser createResult() {
		return new CouponCountListParser();
	}

	@Override
	public String getUrl() {
		return "coupon/list";
	}

	private class CouponCountListParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			// Callers receive the bean as Object and cast it to CouponListBean.
			return getBean(data, gson, CouponListBean.class);
		}
	}
}
