/*
 * Request model for advertisement/advertisementList: getUrl supplies the path, and createResult
 * builds a fresh parser on every call that maps the response data into an AdveriseBean with Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.AdveriseBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

public class AdveriseModel extends AbstractStrPostModel {
	public AdveriseModel(NetDataListener listener, Object params, int requestCode) {
		super(listener, params, requestCode);
	}
	@Override
	public DataParser createResult() {
		return new AdveriseParser();
	}

	@Override
	public String getUrl() {
		return "advertisement/advertisementList";
	}

	private class AdveriseParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			// The class given here fixes what parserData hands back as a plain Object.
			return getBean(data, gson, AdveriseBean.class);
		}
	}
}
