/*
 * Submits driving-licence details to customer/setDrivebookInfo by string POST and decodes the
 * reply into a plain BaseBean, with no endpoint-specific result type.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.BaseBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

/**
 * 驾驶证详情提交
 */

public class SetDriveBookInfoModel extends AbstractStrPostModel{
    public SetDriveBookInfoModel(net.data.NetDataListener listener, Object params, int requestCode) {
        // What is submitted rides in params; this class never inspects its arguments.
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new  SetDriveBookInfoParser();
    }

    @Override
    public String getUrl() {
        return "customer/setDrivebookInfo";
    }

    private class SetDriveBookInfoParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            return getBean(result,gson,BaseBean.class);
        }
    }
}
