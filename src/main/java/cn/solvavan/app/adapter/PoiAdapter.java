/*
 * Lists Baidu map points of interest, one row per PoiInfo with its name and address. The caller
 * picks the row layout, which must contain the tv_park_name and tv_park_adress ids used here. The
 * list is replaced through setData, which triggers a redraw.
 */
package cn.solvavan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.feezu.exiangxing.R;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * Description：地址列表
 */

public class PoiAdapter extends BaseAdapter {
    private Context context;
    private int layoutId;
    private List<PoiInfo> poiList;

    public PoiAdapter(Context context, int layoutId, List<PoiInfo> poiList) {
        this.context = context;
        this.layoutId = layoutId;
        this.poiList = poiList;
    }

    public void setData(List<PoiInfo> poiList) {
        this.poiList = poiList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never asked for a row of it.
        return poiList == null ? 0 : poiList.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        return poiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiViewHolder poiViewHolder;
        // Views are inflated and their text views cached in the tag only for new rows; recycled
        // rows take the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            poiViewHolder = new PoiViewHolder();
            poiViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_park_name);
            poiViewHolder.addressView = (TextView) convertView.findViewById(R.id.tv_park_adress);
            convertView.setTag(poiViewHolder);
        } else {
            poiViewHolder = (PoiViewHolder) convertView.getTag();
        }
        PoiInfo item = getItem(position);
        if (item != null) {
            // Both fields are written on every bind, overwriting whatever text a recycled row
            // showed before.
            poiViewHolder.nameView.setText(item.name);
            poiViewHolder.addressView.setText(item.address);
        }
        return convertView;
    }


    private class PoiViewHolder {
        TextView nameView;
        TextView addressView;
    }
}
