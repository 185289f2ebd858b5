package cn.solvavan.app.model;

import cn.solvavan.app.bean.SolvavanMoneyBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

import net.data.NetDataListener;
import net.data.DataParser;

/**
 * Posts to "customer/morePayRecords"; each response is parsed into an SolvavanMoneyBean by the
 * inner parser below.
 */
public class YiWeiMoneyModel extends AbstractStrPostModel {

    public YiWeiMoneyModel(NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public String getUrl() {
        return "customer/morePayRecords";
    }

    @Override
    public DataParser createResult() {
        return new YiWeiMoneyParser();
    }

    /**
     * Inner parser that turns the response string into an SolvavanMoneyBean through the supplied
     * Gson.
     */
    private class YiWeiMoneyParser extends DataParser {

        @Override
        public Object parserData(String data, Gson gson) {
            return getBean(data, gson, SolvavanMoneyBean.class);
        }
    }
}
