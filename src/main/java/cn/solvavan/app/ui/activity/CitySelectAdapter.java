/*
 * Binds each ServiceCity.DataBean in the city selection list to its row by writing the item's
 * showname into the row's tv_city text view.
 */
package cn.solvavan.app.ui.activity;

import android.content.Context;
import android.widget.TextView;

import cn.solvavan.app.adapter.ListViewHolder;
import cn.solvavan.app.adapter.BaseListAdapter;
import cn.solvavan.app.bean.ServiceCity;
import cn.feezu.exiangxing.R;

import java.util.List;

class CitySelectAdapter extends BaseListAdapter<ServiceCity.DataBean> {
    final SelectServiceCity city;

    CitySelectAdapter(SelectServiceCity city, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.city = city;
    }

    @Override
    public void convert(ListViewHolder viewHolder, ServiceCity.DataBean item) {
        // The cast assumes the row layout given as layoutId contains a TextView with id tv_city.
        TextView textView = (TextView) viewHolder.getView(R.id.tv_city);
        textView.setText(item.getShowname());
    }
}
