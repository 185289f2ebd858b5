/*
 * Map listener for the return area screen that acts only when a map movement finishes; the start
 * and in-progress callbacks are empty.
 */
package cn.solvavan.app.ui.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

    class ReturnAreaMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
        final ReturnAreaActivity activity;

        ReturnAreaMapStatusListener(ReturnAreaActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onMapStatusChangeStart(MapStatus status) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        @Override
        public void onMapStatusChange(MapStatus status) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            // cancelRequests runs before the new center is stored, even when that center turns out
            // to be null.
            this.activity.cancelRequests();
            this.activity.userLatLng = status.target;
            if (this.activity.userLatLng != null) {
                // Removing then reposting mRunnable debounces lookups: moves ending within 1500 ms
                // of each other trigger a single run, 1.5 s after the last one; a null center
                // schedules nothing new.
                this.activity.mHandler.removeCallbacks(this.activity.mRunnable);
                this.activity.mHandler.postDelayed(this.activity.mRunnable, 1500L);
            }

        }
    }
