package cn.solvavan.app.model;

import cn.solvavan.app.bean.CityBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.DataParser;

/**
 * The protected constructor passes null listener, null sign and message 0, so only subclasses or
 * same-package code can create it.
 */
public class CityModel extends AbstractStrPostModel {

	protected CityModel() {
		super(null,null,0);
	}
	@Override
	public DataParser createResult() {
		return new CityParser();
	}

	@Override
	public String getUrl() {
		return "city/getAllCity";
	}

	private class CityParser extends DataParser {
		@Override
		public Object parserData(String data, Gson gson) {
			return getBean(data, gson, CityBean.class);
		}
	}
}
