/*
 * Fills each price-log row with the entry's type text and price, using placeholders for missing
 * values; the activity supplies only the isNotEmpty check.
 */
package cn.solvavan.app.ui.activity;

import android.content.Context;
import android.widget.TextView;

import cn.solvavan.app.adapter.BaseListAdapter;
import cn.solvavan.app.adapter.ListViewHolder;

import cn.solvavan.app.bean.OrderBean;
import cn.feezu.exiangxing.R;

import java.util.List;

class PriceLogAdapter extends BaseListAdapter<OrderBean.DataEntity.ListEntity.PriceLogEntity> {
    private final TotalConsumptionActivity activity;

    PriceLogAdapter(TotalConsumptionActivity activity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ListViewHolder holder, OrderBean.DataEntity.ListEntity.PriceLogEntity priceLogEntity) {
        TextView tvTip = (TextView) holder.getView(R.id.tv_text);
        TextView tvLogContent = (TextView) holder.getView(R.id.tv_price);
        String text = priceLogEntity.getTypeText();
        if (activity.isNotEmpty(text)) {
            tvTip.setText(text);
        } else {
            // Rows without type text show --.
            tvTip.setText("--");
        }
        String price = priceLogEntity.getPrice();
        if (activity.isNotEmpty(price)) {
            // The price string is shown as sent with a ¥ prefix, so "12.5" becomes ¥12.5, not
            // ¥12.50; a missing price shows ¥0.00.
            tvLogContent.setText("¥" + price);
        } else {
            tvLogContent.setText("¥0.00");
        }
    }
}
