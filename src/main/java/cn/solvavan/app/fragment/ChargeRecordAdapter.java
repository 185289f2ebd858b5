/*
 * Binds one money record per row of ChargeFragment's list. The record type picks the label, sign
 * and colour, the amount is shown as a signed yuan figure, and the creation time is reformatted
 * for display. Both colours come from the fragment's blackColor and mainColor fields, so those
 * must hold real colours before rows are bound.
 */
package cn.solvavan.app.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.solvavan.app.bean.SolvavanMoneyBean;
import cn.solvavan.app.util.AppUtils;
import cn.solvavan.app.util.DateImageUtils;
import cn.feezu.exiangxing.R;

import cn.solvavan.app.adapter.ListViewHolder;
import cn.solvavan.app.adapter.BaseListAdapter;

import java.util.List;

class ChargeRecordAdapter extends BaseListAdapter<SolvavanMoneyBean.DataEntity.ListEntity> {
    final ChargeFragment fragment;

    ChargeRecordAdapter(ChargeFragment fragment, Context context, List<SolvavanMoneyBean.DataEntity.ListEntity> data, int layoutId) {
        super(context, data, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void convert(final ListViewHolder helper, SolvavanMoneyBean.DataEntity.ListEntity item) {
        TextView tvChargeDate = (TextView) helper.getView(R.id.tv_charge_date);
        TextView tvChargeType = (TextView) helper.getView(R.id.tv_charge_type);
        TextView tvChargeCount = (TextView) helper.getView(R.id.tv_charge_count);
        String amount = item.getAmount();
        String time = item.getCreateDate();
        String payMode = item.getPayMode();
        String type = item.getType();
        if (!TextUtils.isEmpty(type)) {
            // Only type "1" gets the top-up label, a plus sign and blackColor. Any other non-empty
            // type is shown as spending, with a minus sign and mainColor.
            if (type.equals("1")) {
                tvChargeType.setText("充值");
                if (!TextUtils.isEmpty(amount)) {
                    String formatCount;
                    // Double.valueOf throws on non-numeric text. The catch then shows the raw
                    // string with the same prefix, so "abc" is displayed as "+ ¥abc" instead of
                    // crashing the row.
                    try {
                        formatCount = "+ ¥" + AppUtils.formatDecimal(Double.valueOf(amount));
                        tvChargeCount.setText(formatCount);
                    } catch (Exception e) {
                        formatCount = "+ ¥" + amount;
                        tvChargeCount.setText(formatCount);
                    }
                    tvChargeCount.setTextColor(fragment.blackColor);
                }
            } else {
                tvChargeType.setText("消费");
                if (!TextUtils.isEmpty(amount)) {
                    String formatCount;
                    try {
                        formatCount = "- ¥" + AppUtils.formatDecimal(Double.valueOf(amount));
                        tvChargeCount.setText(formatCount);
                    } catch (Exception e) {
                        formatCount = "- ¥" + amount;
                        tvChargeCount.setText(formatCount);
                    }
                    tvChargeCount.setTextColor(fragment.mainColor);
                }
            }
        }
        // The date is filled independently of the type branch, so a row with an empty type still
        // shows its time.
        if (!TextUtils.isEmpty(time)) {
            time = DateImageUtils.formatDateTime(time);
            tvChargeDate.setText(time);
        }
    }
}
