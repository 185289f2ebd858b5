/*
 * Looks up the city for the return-area position, reading userLatLng when run rather than when
 * posted and passing latitude and longitude as strings.
 */
package cn.solvavan.app.ui.activity;

    class ReturnAreaLocationRunnable implements Runnable {
        final ReturnAreaActivity activity;

        ReturnAreaLocationRunnable(ReturnAreaActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            this.activity.requestCityByLocation(String.valueOf(this.activity.userLatLng.latitude), String.valueOf(this.activity.userLatLng.longitude));
        }
    }
