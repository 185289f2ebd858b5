package cn.solvavan.app.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import cn.solvavan.app.adapter.BaseListAdapter;
import cn.solvavan.app.adapter.ListViewHolder;

import cn.solvavan.app.bean.InvoiceListBean;
import cn.feezu.exiangxing.R;

import java.util.List;

/**
 * Binds each invoice entry to a list row, showing the amount, the company name and the application
 * status. Each row gets its own click listener, which is passed this adapter and the row's entry.
 * InvoiceItemClickListener later reaches the activity through this adapter's fragment field.
 */
class InvoiceAdapter extends BaseListAdapter<InvoiceListBean.DataEntity.ListEntity> {
    /**
     * Kept so InvoiceItemClickListener can reach the hosting activity through adapter.fragment.
     */
    final InvoiceFragment fragment;

    InvoiceAdapter(InvoiceFragment fragment, Context context, List<InvoiceListBean.DataEntity.ListEntity> data, int layoutId) {
        super(context, data, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void convert(ListViewHolder listViewHolder, InvoiceListBean.DataEntity.ListEntity listEntity) {
        RelativeLayout rlInvoice = (RelativeLayout) listViewHolder.getView(R.id.rl_invoice_item);
        // A new listener is attached on each bind, capturing this entry, so a recycled row opens
        // the entry it currently shows.
        rlInvoice.setOnClickListener(new InvoiceItemClickListener(InvoiceAdapter.this, listEntity));
        String money = listEntity.getMoney();
        String comp = listEntity.getInname();
        String isopen = listEntity.getIsopen();
        // Empty fields are cleared so a reused row does not keep text from an earlier
        // entry.
        if (!TextUtils.isEmpty(money)) {
            // The amount is shown as received, with a ¥ prefix; for example, "25" becomes "¥25".
            listViewHolder.setText(R.id.tv_money, "¥" + money);
        } else {
            listViewHolder.setText(R.id.tv_money, "");
        }
        if (!TextUtils.isEmpty(comp)) {
            listViewHolder.setText(R.id.tv_company, comp);
        } else {
            listViewHolder.setText(R.id.tv_company, "");
        }
        if (!TextUtils.isEmpty(isopen)) {
            // Only "0" shows as 申请中. Any other non-empty value, not just "1", shows as 已开具.
            if (isopen.equals("0")) {// 0:申请中
                listViewHolder.setText(R.id.tv_apply_status, "申请中");
            } else {//1:已开具
                listViewHolder.setText(R.id.tv_apply_status, "已开具");
            }
        } else {
            listViewHolder.setText(R.id.tv_apply_status, "");
        }
    }

}
