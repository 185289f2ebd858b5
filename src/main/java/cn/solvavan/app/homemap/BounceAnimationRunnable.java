/*
 * Runs on the UI thread once MapStatusListener sees the map stop moving with the panel hidden: it
 * searches the new centre, re-shows marker info, reschedules the owner's refresh task and bounces
 * the selected-position pin.
 */
package cn.solvavan.app.homemap;

import android.animation.ObjectAnimator;

class BounceAnimationRunnable implements Runnable {
    BounceAnimationRunnable(MapStatusListener mapListener) {
        this.mapListener = mapListener;
    }

    final MapStatusListener mapListener;

    @Override
    public void run() {
        mapListener.owner.searchSelectedLocation();
        // Clearing every pending callback first leaves only the refresh scheduled below, so quick
        // successive map moves don't stack refreshes.
        HomeMapManager.handler.removeCallbacksAndMessages(null);
        mapListener.owner.homeFragment.hideMarkerInfo();
        if (!mapListener.owner.locationChanged) {
            mapListener.owner.locationChanged = true;
            mapListener.owner.homeFragment.showMarkerInfo();
        }
        // A pending refresh request is served after 100 ms and consumed; otherwise the refresh
        // waits 1500 ms.
        if (mapListener.owner.refreshing) {
            mapListener.owner.refreshing = false;
            HomeMapManager.handler.postDelayed(mapListener.owner.refreshTask, 100);
        } else {
            HomeMapManager.handler.postDelayed(mapListener.owner.refreshTask, 1500);
        }
        // Four evenly spaced keyframes over 1000 ms: the pin rises 50 px in the first third, drops
        // back in the second, and holds still for the last.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                mapListener.owner.homeFragment.ivSelectedPosition, "translationY", 0f, -50f,
                0f, 0f);
        animator.setDuration(1000);
        animator.start();
    }
}
