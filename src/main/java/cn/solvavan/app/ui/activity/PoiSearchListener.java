package cn.solvavan.app.ui.activity;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiResult;

/**
 * Hands a POI search answer to the activity on the UI thread.
 */
class PoiSearchListener implements OnGetPoiSearchResultListener {
    final CityCarParkActivity activity;

    PoiSearchListener(CityCarParkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        activity.runOnUiThread(new PoiResultRunnable(this, result));
    }
}
