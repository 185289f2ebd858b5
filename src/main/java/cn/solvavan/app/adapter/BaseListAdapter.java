/*
 * Adapts a list of beans to a ListView. getCount and getItem read the list. getView takes a
 * recycled or newly inflated row holder and hands it to convert, where a subclass fills the row.
 * setData can replace the list at any time and refreshes the view.
 */
package cn.solvavan.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list of beans and one row layout. Each row is bound by
 * convert(holder, item, position), which by default calls convert(holder, item).
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int layoutId;

    public BaseListAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    public void setData(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id points at a different bean after setData
        // reorders or replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder = ListViewHolder.get(mContext, convertView, parent, layoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Subclasses that need the row index override this method; the others implement only the
     * two-argument form.
     */
    public void convert(ListViewHolder holder, T item, int position) {
        convert(holder, item);
    }

    public abstract void convert(ListViewHolder holder, T item);
}
