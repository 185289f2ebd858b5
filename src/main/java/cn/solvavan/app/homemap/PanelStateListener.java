/*
 * Keeps the owner's car list and its visible flag in step with the sliding panel. Anchored,
 * collapsed and dragging states scroll the list to the top, show it and set visible; the expanded
 * state hides the list and clears visible; hidden and any other state show the list, stop the
 * presenter and deselect the marker. Slide offsets are ignored.
 */
package cn.solvavan.app.homemap;

import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import com.android.volley.VolleyLog;

class PanelStateListener implements SlidingUpPanelLayout.PanelSlideListener {
    PanelStateListener(HomeMapManager owner) {
        this.owner = owner;
    }

    final HomeMapManager owner;

    @Override
    public void onPanelStateChanged(View panel,
                                    SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

        if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
            // The reset to the top is skipped when the owner has no scrollView.
            if (owner.scrollView != null) {
                owner.scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
            owner.setCarListVisible(true);
            VolleyLog.d("onPanelStateChanged", "ANCHORED<<<<<<<<<<<<");
            owner.visible = true;
        } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            Log.e("onPanelStateChanged", "COLLAPSED<<<<<<<<<<<<");
            if (owner.scrollView != null) {
                owner.scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
            owner.setCarListVisible(true);

            owner.visible = true;
        } else if (newState == SlidingUpPanelLayout.PanelState.DRAGGING) {
            if (owner.scrollView != null) {
                owner.scrollView.fullScroll(ScrollView.FOCUS_UP);
            }

            owner.setCarListVisible(true);
            VolleyLog.d("onPanelStateChanged", "DRAGGING<<<<<<<<<<<<");
            owner.visible = true;
        } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            // TouchScrollListener returns this flag from onTouch, so clearing it lets touches
            // reach the expanded scroll view until a move at the top sets it again.
            owner.visible = false;
            owner.setCarListVisible(false);

            VolleyLog.d("onPanelStateChanged", "EXPANDED<<<<<<<<<<<<");
        } else {
            // Reached for HIDDEN and any state not listed above; unlike the others it leaves
            // visible as it was.
            owner.setCarListVisible(true);
            owner.stopPresenter();
            owner.toggleSelectedMarker(false);
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }
}
