/*
 * Order-detail coordinate listener bound to an OrderLineActivity; its callback ignores the values
 * it receives.
 */
package cn.solvavan.app.ui.activity;

class OrderLineFragmentListener implements OrderDetailFragment.OnLatLonListener {
    final OrderLineActivity activity;

    OrderLineFragmentListener(OrderLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLatLon(String lat, String lon) {

    }
}
