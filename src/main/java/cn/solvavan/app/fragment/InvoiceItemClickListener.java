/*
 * Opens the invoice detail screen for the entry captured when the row was bound. It reaches the
 * activity through the adapter's fragment.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import cn.solvavan.app.bean.InvoiceListBean;
import cn.solvavan.app.ui.activity.InvoiceDetailActivity;

/**
 * 跳到发票详情
 */
class InvoiceItemClickListener implements View.OnClickListener {
    final InvoiceAdapter adapter;
    final InvoiceListBean.DataEntity.ListEntity entity;

    InvoiceItemClickListener(InvoiceAdapter adapter, InvoiceListBean.DataEntity.ListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // getActivity() returns null once the fragment is detached, and that null is what gets
        // passed to start.
        InvoiceDetailActivity.start(adapter.fragment.getActivity(), entity);
    }
}
