/*
 * Fills each price-log row of the supplement payment list with a type label and a price. Missing
 * values fall back to defaults decided by the activity's isNotEmpty.
 */
package cn.solvavan.app.ui.activity;

import android.content.Context;
import android.widget.TextView;

import cn.solvavan.app.adapter.ListViewHolder;
import cn.solvavan.app.adapter.BaseListAdapter;
import cn.solvavan.app.bean.OrderBean;
import cn.feezu.exiangxing.R;

import java.util.List;

class SupplementPaymentPriceLogAdapter extends BaseListAdapter<OrderBean.DataEntity.ListEntity.PriceLogEntity> {
    final SupplementPaymentActivity activity;

    SupplementPaymentPriceLogAdapter(SupplementPaymentActivity activity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ListViewHolder viewHolder, OrderBean.DataEntity.ListEntity.PriceLogEntity priceLogEntity) {
        // Both casts assume the row layout has TextViews with ids tv_text and tv_price.
        TextView tv_text = (TextView) viewHolder.getView(R.id.tv_text);
        TextView tv_price = (TextView) viewHolder.getView(R.id.tv_price);
        String typeText = priceLogEntity.getTypeText();
        if (activity.isNotEmpty(typeText)) {
            tv_text.setText(typeText);
        } else {
            // An empty or missing type shows "--".
            tv_text.setText("--");
        }

        String price = priceLogEntity.getPrice();
        if (activity.isNotEmpty(price)) {
            // The price string is prefixed with "¥" as it is, without formatting, so "12.5" shows
            // as "¥12.5".
            tv_price.setText("¥" + price);
        } else {
            // A missing price shows "¥0.00".
            tv_price.setText("¥0.00");
        }
    }
}
