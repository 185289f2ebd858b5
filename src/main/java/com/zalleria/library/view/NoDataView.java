/*
 * Builds an empty-state view in code: a vertical, centred LinearLayout with an icon and a centred
 * line of text below it.
 */
package com.zalleria.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.feezu.exiangxing.R;

/**
 * Shown in place of a list that has no rows: an image and the text "暂无数据".
 */
public class NoDataView extends LinearLayout {

    public NoDataView(Context context) {
        // Delegates with null attributes, so both constructors build the same children.
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setImageResource(R.drawable.icon_no_data);
        addView(image);
        TextView text = new TextView(context);
        text.setText("暂无数据");
        text.setGravity(Gravity.CENTER);
        addView(text);
    }
}
