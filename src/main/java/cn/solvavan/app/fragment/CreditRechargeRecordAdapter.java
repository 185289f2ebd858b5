/*
 * Binds each recharge or spending record into a list row, filling its date, type and signed
 * amount. The amount colours come from the owning CreditRechargeFragment.
 */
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

class CreditRechargeRecordAdapter extends BaseListAdapter<SolvavanMoneyBean.DataEntity.ListEntity> {
    /**
     * Supplies blackColor and mainColor for the amount text, which are read on every bind.
     */
    final CreditRechargeFragment fragment;

    CreditRechargeRecordAdapter(CreditRechargeFragment fragment, Context context, List data, int layoutId) {
        super(context, data, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void convert(ListViewHolder helper, SolvavanMoneyBean.DataEntity.ListEntity item) {
        TextView tvChargeDate = (TextView) helper.getView(R.id.tv_charge_date);
        TextView tvChargeType = (TextView) helper.getView(R.id.tv_charge_type);
        TextView tvChargeCount = (TextView) helper.getView(R.id.tv_charge_count);
        String amount = item.getAmount();
        String createDate = item.getCreateDate();
        item.getPayMode();
        String type = item.getType();
        // An empty type leaves both the type and the amount views as they are.
        if (!TextUtils.isEmpty(type)) {
            // Type "1" is a top-up, shown with a plus sign in black. Any other non-empty type is
            // spending, shown with a minus sign in the main colour.
            if (type.equals("1")) {
                tvChargeType.setText("充值");
                if (!TextUtils.isEmpty(amount)) {
                    try {
                        // The amount is parsed as a double before formatting. If parsing or
                        // formatting throws, the raw string is shown instead, so "abc" gives "+
                        // ¥abc".
                        tvChargeCount.setText("+ ¥" + AppUtils.formatDecimal(Double.valueOf(amount).doubleValue()));
                    } catch (Exception e) {
                        tvChargeCount.setText("+ ¥" + amount);
                    }
                    tvChargeCount.setTextColor(this.fragment.blackColor);
                }
            } else {
                tvChargeType.setText("消费");
                // An empty amount leaves the amount text and its colour unchanged.
                if (!TextUtils.isEmpty(amount)) {
                    try {
                        tvChargeCount.setText("- ¥" + AppUtils.formatDecimal(Double.valueOf(amount).doubleValue()));
                    } catch (Exception e) {
                        tvChargeCount.setText("- ¥" + amount);
                    }
                    tvChargeCount.setTextColor(this.fragment.mainColor);
                }
            }
        }
        // createDate is a millisecond timestamp string, and "0" shows "--". Non-numeric text
        // throws from formatDateTime, because nothing here catches it.
        if (!TextUtils.isEmpty(createDate)) {
            tvChargeDate.setText(DateImageUtils.formatDateTime(createDate));
        }
    }
}
