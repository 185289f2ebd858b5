package cn.solvavan.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class EVListView extends ListView
{
    public EVListView(Context context)
    {
        super(context);
    }

    /**
     * Measures with an effectively unbounded AT_MOST height so that all items
     * are laid out and the list takes the full height of its content.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The top two bits of a measure spec hold its mode, so the size is shifted to fit the
        // remaining 30 bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public EVListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public EVListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
}
