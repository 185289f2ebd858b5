package cn.solvavan.app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Sizes a ListView to the full height of all its rows, for a list inside a scroll view.
 */
public class ListViewHeightHelper {
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter != null) {
            int totalHeight = 0;
            for (int position = 0; position < adapter.getCount(); position++) {
                // Each row is built fresh and measured unconstrained, so rows with weight or
                // match_parent heights can be mismeasured.
                View view = adapter.getView(position, null, listView);
                view.measure(0, 0);
                totalHeight += view.getMeasuredHeight();
            }
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            // Adds a divider between each pair of rows: 3 rows of 50 with divider 2 gives 154.
            // With no rows no divider is added.
            layoutParams.height = (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)) + totalHeight;
            listView.setLayoutParams(layoutParams);
        }
    }
}
