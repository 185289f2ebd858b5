/*
 * Handles a tap on the car park list: when parkList has entries, the tapped park is posted on the
 * EventBus and the activity closes.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.solvavan.app.bean.OpenParkBean;

import commonlibrary.event.EventBus;

class CarParkItemClickListener implements AdapterView.OnItemClickListener {
    private final CityCarParkActivity activity;

    CarParkItemClickListener(CityCarParkActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes parkList directly, so the list shown must be backed by this same list.
        if (activity.parkList.size() > 0) {
            OpenParkBean.DataBean dataBean=activity.parkList.get(position);
            // The activity is unregistered first, so it is not one of the subscribers that receive
            // dataBean.
            EventBus.getDefault().unregister(activity);
            EventBus.getDefault().post(dataBean);
            activity.finish();
        }

    }
}
