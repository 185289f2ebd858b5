/*
 * Backs a fixed three-row menu offering take photo, choose from the phone album and cancel, in
 * that order, so positions 0, 1 and 2 map to those choices. Each row is a newly inflated centered
 * text view, and recycled views are not reused.
 */
package cn.solvavan.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.feezu.exiangxing.R;

/**
 * 拍照/从手机相册选择
 */

public class PhotoChoiceAdapter extends BaseAdapter {
    private String[] options = {"拍照", "从手机相册选择", "取消"};
    private Context context;

    public PhotoChoiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return options.length;
    }

    @Override
    public Object getItem(int position) {
        return options[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_textview_center, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_member_item_photo);
        tv.setText(options[position]);
        return view;
    }

}
