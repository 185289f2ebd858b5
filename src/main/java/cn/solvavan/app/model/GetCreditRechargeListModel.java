/*
 * Request model for couponRule/getCustomerBuyList: getUrl gives the path, and the parser from
 * createResult maps the response data into a CreditRechargeList with Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.CreditRechargeList;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

public class GetCreditRechargeListModel extends AbstractStrPostModel {
	public GetCreditRechargeListModel(NetDataListener listener, Object params, int requestCode) {
		// The listener, params and request code go unchanged to the base class.
		super(listener, params, requestCode);
	}

	@Override
	public DataParser createResult() {
		return new GetCreditRechargeListParser();
	}

	@Override
	public String getUrl() {
		return "couponRule/getCustomerBuyList";
	}

	private class GetCreditRechargeListParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, CreditRechargeList.class);
		}
	}
}
