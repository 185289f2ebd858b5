/*
 * Callback that receives the ScrollView that scrolled, through onScroll.
 */
package cn.solvavan.app.callback;

import android.widget.ScrollView;

public interface ScrollViewListener {
    void onScroll(ScrollView scrollView);
}
