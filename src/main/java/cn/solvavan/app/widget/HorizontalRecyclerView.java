package cn.solvavan.app.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Horizontal list whose smooth scrolls end with the target aligned to the leading edge.
 */
public class HorizontalRecyclerView extends RecyclerView
{
    LinearLayoutManager layoutManager;

    /**
     * Constructor used when inflating the view from XML.
     *
     * @param context The Context the View is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     * @see #HorizontalRecyclerView(Context, AttributeSet, int)
     */
    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // This runs after super, so it replaces any layout manager that XML attributes may have
        // set.
        initLayout(context);
    }


    private void initLayout(Context context)
    {
        layoutManager = new MyLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        addOnScrollListener(new ScrollListener(this));
    }

    /**
     * Constructor used when inflating the view from XML with a default style attribute.
     *
     * @param context The Context the View is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr The default style attribute.
     * @see #HorizontalRecyclerView(Context, AttributeSet)
     */
    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public class MyLinearLayoutManager extends LinearLayoutManager
    {
        public MyLinearLayoutManager(Context context) {
            super(context);
        }

        public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);

        }


        public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // Every smoothScrollToPosition call goes through SnapScroller instead of the default
            // scroller.
            RecyclerView.SmoothScroller smoothScroller = new SnapScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    public  class SnapScroller extends LinearSmoothScroller {
        public SnapScroller(Context context) {
            super(context);
        }
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            switch (snapPreference) {
            case SNAP_TO_START:
            return boxStart - viewStart;
            case SNAP_TO_END:
            return boxEnd - viewEnd;
            case SNAP_TO_ANY:
            return boxStart - viewStart;
            }
            // Any preference outside the three SNAP_ constants ends here.
            throw new IllegalArgumentException("snap preference should be one of the" + " constants defined in SmoothScroller, starting with SNAP_");
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return null;
        }

    }
}
