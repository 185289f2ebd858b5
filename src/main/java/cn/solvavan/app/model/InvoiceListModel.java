/*
 * Requests the invoice list from customerInvoice/invoiceList by string POST and turns the response
 * text into an InvoiceListBean, using the Gson instance passed to the parser.
 */
package cn.solvavan.app.model;

import cn.solvavan.app.bean.InvoiceListBean;

import com.google.gson.Gson;

import commonlibrary.model.AbstractStrPostModel;

/**
 * 发票列表页面
 */
public class InvoiceListModel extends AbstractStrPostModel{
    public InvoiceListModel(net.data.NetDataListener listener, Object params, int requestCode) {
        super(listener, params, requestCode);
    }

    @Override
    public net.data.DataParser createResult() {
        return new InvoiceListParser();
    }

    @Override
    public String getUrl() {
        return "customerInvoice/invoiceList";
    }

    private class InvoiceListParser extends net.data.DataParser{
        @Override
        public Object parserData(String result, Gson gson) {
            // Changing the class argument here changes the type of the Object that parserData
            // hands back.
            return getBean(result,gson, InvoiceListBean.class);
        }
    }
}
