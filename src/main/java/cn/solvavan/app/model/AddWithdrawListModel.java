/*
 * Request model for the customer/getWithdrawList path: getUrl names the path, and createResult
 * returns a new parser that maps the response data into a WithdrawList bean through Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.WithdrawList;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

public class AddWithdrawListModel extends AbstractStrPostModel {
	public AddWithdrawListModel(NetDataListener listener, Object params, int requestCode) {
		super(listener, params, requestCode);
	}
	@Override
	public DataParser createResult() {
		return new AddWithdrawListParser();
	}
	
	@Override
	public String getUrl() {
		return "customer/getWithdrawList";
	}

	private class AddWithdrawListParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			// Callers receive this bean typed only as Object and cast it back to WithdrawList.
			return getBean(data, gson, WithdrawList.class);
		}
	}
}
