/*
 * Request model for order/submitNewOrder: getUrl supplies the path, and createResult returns a new
 * parser that maps the response data into a CreateNewOrderTwoBean through Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.CreateNewOrderTwoBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

public class CreateNewOrderTwoModel  extends AbstractStrPostModel {

	public CreateNewOrderTwoModel(NetDataListener listener, Object params, int requestCode) {
		// The constructor arguments are handed unchanged to the base class.
		super(listener, params, requestCode);
	}

	@Override
	public DataParser createResult() {
		return new CreateNewOrderTwoParser();
	}

	@Override
	public String getUrl() {
		return "order/submitNewOrder";
	}

	private class CreateNewOrderTwoParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, CreateNewOrderTwoBean.class);
		}
	}
}
