/*
 * Request model for integral/couponSpendList: getUrl supplies the path, and createResult returns a
 * new parser that maps the response data into a CouponSpendListBean with Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.CouponSpendListBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

/**
 * 兑换券
 */

public class CouponSpendListModel extends AbstractStrPostModel {
	public CouponSpendListModel(NetDataListener listener, Object params, int requestCode) {
		// The listener, params and request code go unchanged to the base class.
		super(listener, params, requestCode);
	}

	@Override
	public DataParser createResult() {
		return new CouponSpendListParser();
	}

	@Override
	public String getUrl() {
		return "integral/couponSpendList";
	}

	private class CouponSpendListParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, CouponSpendListBean.class);
		}
	}
}
