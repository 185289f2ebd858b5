/*
 * Handles a tap on the POI search results: when poiList is non-null and not empty, the tapped
 * PoiInfo is posted on the EventBus and the activity closes.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

import commonlibrary.event.EventBus;

class PoiItemClickListener implements AdapterView.OnItemClickListener {
    private final CityCarParkActivity activity;

    PoiItemClickListener(CityCarParkActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes poiList directly, so the list shown must be backed by this list.
        if (activity.poiList != null && activity.poiList.size() > 0) {
            PoiInfo info=activity.poiList.get(position);
            // Unregistering first keeps the activity out of the subscribers that receive info.
            EventBus.getDefault().unregister(activity);
            EventBus.getDefault().post(info);
            activity.finish();

        }
    }
}
