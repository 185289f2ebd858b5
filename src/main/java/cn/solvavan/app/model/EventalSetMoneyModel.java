/*
 * Request model for consumption/payBalance: getUrl gives the path, and the parser from
 * createResult maps the response data into an OrderPayMentBean with Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.OrderPayMentBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

public class EventalSetMoneyModel extends AbstractStrPostModel {
	public EventalSetMoneyModel(NetDataListener listener, Object params, int requestCode) {
		// The listener, params and request code are forwarded untouched to the base class.
		super(listener, params, requestCode);
	}

	@Override
	public DataParser createResult() {
		return new EventalSetMoneyParser();
	}

	@Override
	public String getUrl() {
		return "consumption/payBalance";
	}

	private class EventalSetMoneyParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, OrderPayMentBean.class);
		}
	}
}
