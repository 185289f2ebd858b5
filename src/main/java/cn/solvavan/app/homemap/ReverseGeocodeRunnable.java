/*
 * Asks the home fragment to locate the city at the owner's current map centre, sending latitude
 * and longitude as decimal strings; owner.location must be set before run.
 */
package cn.solvavan.app.homemap;

class ReverseGeocodeRunnable implements Runnable {
    ReverseGeocodeRunnable(HomeMapManager owner) {
        this.owner = owner;
    }

    final HomeMapManager owner;

    @Override
    public void run() {
        owner.homeFragment.locateCity(String.valueOf(owner.location.latitude), String.valueOf(owner.location.longitude));
    }
}
