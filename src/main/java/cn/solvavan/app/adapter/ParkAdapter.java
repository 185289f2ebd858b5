/*
 * Binds open-park entries into rows of a BaseListAdapter, writing each park's name and detailed
 * location into the row's two text views. The row layout comes in as resId and must hold the
 * tv_park_name and tv_park_adress ids.
 */
package cn.solvavan.app.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.solvavan.app.bean.OpenParkBean;
import cn.solvavan.app.ui.activity.CityCarParkActivity;
import cn.feezu.exiangxing.R;

import java.util.List;

public class ParkAdapter extends BaseListAdapter<OpenParkBean.DataBean> {
    private CityCarParkActivity activity;

    public ParkAdapter(CityCarParkActivity activity, List<OpenParkBean.DataBean> ls, int resId) {
        super(activity, ls, resId);
        this.activity = activity;
    }


    @Override
    public void convert(ListViewHolder holder, OpenParkBean.DataBean item) {
        TextView tvName = (TextView) holder.getView(R.id.tv_park_name);
        TextView tvAdress = (TextView) holder.getView(R.id.tv_park_adress);
        // TextUtils.isEmpty treats null and empty strings alike, so both take the clearing branch
        // below.
        String parkName = item.getParkName();
        String detailLocation = item.getDetailLocation();
        // An empty name or location clears the view's previous text, so a recycled row does not
        // show another park's text.
        if (!TextUtils.isEmpty(parkName))
            tvName.setText(parkName);
        else
            tvName.setText("");
        if (!TextUtils.isEmpty(detailLocation))
            tvAdress.setText(detailLocation);
        else
            tvAdress.setText("");

    }
}
