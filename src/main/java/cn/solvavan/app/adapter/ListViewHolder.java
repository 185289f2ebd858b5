package cn.solvavan.app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds one row of a BaseListAdapter: the inflated row view, its looked-up child views and the
 * row's current position. It is kept in the row view's tag, so a recycled row reuses it.
 */
public class ListViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    private ListViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    static ListViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ListViewHolder holder;
        if (convertView == null) {
            holder = new ListViewHolder(context, parent, layoutId);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        holder.position = position;
        return holder;
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public int getPosition() {
        return position;
    }
}
