package cn.solvavan.app.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.solvavan.app.adapter.BaseListAdapter;
import cn.solvavan.app.adapter.ListViewHolder;
import cn.solvavan.app.bean.SolvavanMoneyBean;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.util.DateImageUtils;
import cn.feezu.exiangxing.R;

import java.util.List;

/**
 * Row adapter for the balance history list; colours come from the owning fragment, so the fragment
 * must have set them before rows bind.
 */
class ChargeRecordAdapter2 extends BaseListAdapter<SolvavanMoneyBean.DataEntity.ListEntity> {
    final CreditRechargeFragment fragment;

    ChargeRecordAdapter2(CreditRechargeFragment creditRechargeFragment, Context context, List list, int i) {
        super(context, list, i);
        this.fragment = creditRechargeFragment;
    }

    @Override
    public void convert(ListViewHolder listViewHolder, SolvavanMoneyBean.DataEntity.ListEntity listEntity) {
        TextView textView = (TextView) listViewHolder.getView(R.id.tv_charge_date);
        TextView textView2 = (TextView) listViewHolder.getView(R.id.tv_charge_type);
        TextView textView3 = (TextView) listViewHolder.getView(R.id.tv_charge_count);
        String amount = listEntity.getAmount();
        String createDate = listEntity.getCreateDate();
        listEntity.getPayMode();
        String type = listEntity.getType();
        // An empty or null type leaves the type and amount views untouched. Any type other than
        // "1" shows as a spend.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                textView2.setText("充值");
                if (!TextUtils.isEmpty(amount)) {
                    // A non-numeric amount falls back to the raw string, so "abc" shows as "+
                    // ¥abc".
                    try {
                        textView3.setText("+ ¥" + AppUtils.formatDecimal(Double.valueOf(amount).doubleValue()));
                    } catch (Exception e) {
                        textView3.setText("+ ¥" + amount);
                    }
                    textView3.setTextColor(this.fragment.blackColor);
                }
            } else {
                textView2.setText("消费");
                if (!TextUtils.isEmpty(amount)) {
                    try {
                        textView3.setText("- ¥" + AppUtils.formatDecimal(Double.valueOf(amount).doubleValue()));
                    } catch (Exception e) {
                        textView3.setText("- ¥" + amount);
                    }
                    textView3.setTextColor(this.fragment.mainColor);
                }
            }
        }
        // createDate is a millisecond timestamp string; "0" shows as "--".
        if (!TextUtils.isEmpty(createDate)) {
            textView.setText(DateImageUtils.formatDateTime(createDate));
        }
    }
}
