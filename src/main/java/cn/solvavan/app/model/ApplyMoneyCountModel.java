/*
 * Request model for customerInvoice/invoiceSurplus: getUrl yields that path, and the parser from
 * createResult maps the response data into an ApplayMoneyCountBean with Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.ApplayMoneyCountBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

public class ApplyMoneyCountModel extends AbstractStrPostModel {
	public ApplyMoneyCountModel(NetDataListener listener, Object params, int requestCode) {
		super(listener, params, requestCode);
	}
	@Override
	public DataParser createResult() {
		return new ApplyMoneyCountParser();
	}

	@Override
	public String getUrl() {
		return "customerInvoice/invoiceSurplus";
	}

	private class ApplyMoneyCountParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			// Callers receive the bean typed only as Object and cast it back.
			return getBean(data, gson, ApplayMoneyCountBean.class);
		}
	}
}
