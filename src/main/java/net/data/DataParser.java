package net.data;

import com.google.gson.Gson;
import com.zalleria.library.bean.ResultBean;

/**
 * A model's reply parser: turns the raw reply into its bean, and keeps the reply's code and message.
 */
public abstract class DataParser<T> {

    private ResultBean resultBean;

    public abstract Object parserData(String result, Gson gson);

    protected Object getBean(String result, Gson gson, Class<?> cls) {
        return gson.fromJson(result, cls);
    }

    /**
     * Told of a failed request; a parser that keeps no error state has nothing to do here.
     */
    public void getError(String message, String url, int requestCode) {
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }
}
