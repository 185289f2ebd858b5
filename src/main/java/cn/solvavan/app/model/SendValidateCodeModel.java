/*
 * Requests a validation code through customer/sendValidateCode by string POST and decodes the
 * reply into a StatusBean, so callers see only a status result.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.StatusBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

public class SendValidateCodeModel extends AbstractStrPostModel {
    public SendValidateCodeModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        // Each call returns a new parser instance, so no parse state is shared.
        return new SendValidateCodeParser();
    }

    @Override
    public String getUrl() {
        return "customer/sendValidateCode";
    }

    private class SendValidateCodeParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,StatusBean.class);
        }
    }
}
