/*
 * Keeps the order screen's scroll view at the top whenever the sliding panel settles. When the
 * panel reaches the anchored or collapsed state, the scroll view is scrolled fully up. Dragging,
 * expanded and every other state leave it alone, and slide offsets are ignored.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;
import android.widget.ScrollView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class PanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
	final OrderLineActivity activity;

	PanelSlideListener(OrderLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
		// The scroll view may not be set yet, so each branch checks it for null before scrolling.
		if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
			if (activity.scrollView != null) {
				activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
			}
		} else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
			if (activity.scrollView != null) {
				activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
			}
		} else if (newState == SlidingUpPanelLayout.PanelState.DRAGGING) {

		} else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {

		}
	}

	@Override
	public void onPanelSlide(View panel, float slideOffset) {
	}
}
