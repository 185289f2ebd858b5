/*
 * Request model for customerInvoice/invoiceAdd: createResult returns a new parser on every call,
 * and that parser maps the response data into a StatusBean through Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.StatusBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

/**
 * 申请开发票
 */

public class ApplyInvoiceModel extends AbstractStrPostModel {
	public ApplyInvoiceModel(NetDataListener listener, Object params, int requestCode) {
		// The listener, params and request code are forwarded untouched to the base class.
		super(listener, params, requestCode);
	}
	@Override
	public DataParser createResult() {
		return new ApplyInvoiceParser();
	}

	@Override
	public String getUrl() {
		return "customerInvoice/invoiceAdd";
	}

	private class ApplyInvoiceParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, StatusBean.class);
		}
	}
}
