/*
 * Request model for commonSetting/getAppLogo: getUrl supplies the path, and the parser from
 * createResult maps the response data into an AppLogoBean through Gson.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.AppLogoBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;
import net.data.NetDataListener;

/**
 * 获取app logo
 */

public class GetAppLogoModel extends AbstractStrPostModel {
	public GetAppLogoModel(NetDataListener listener, Object params, int requestCode) {
		// The listener, params and request code pass unchanged to the base class.
		super(listener, params, requestCode);
	}

	@Override
	public DataParser createResult() {
		return new GetAppLogoParser();
	}

	@Override
	public String getUrl() {
		return "commonSetting/getAppLogo";
	}

	private class GetAppLogoParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, AppLogoBean.class);
		}
	}
}
