/*
 * Runnable that passes a Baidu PoiResult to its owner's activity through showPoiResults when it
 * runs.
 */
package cn.solvavan.app.ui.activity;

import com.baidu.mapapi.search.poi.PoiResult;

class PoiResultRunnable implements Runnable {
    final PoiSearchListener owner;
    final  PoiResult result;
    PoiResultRunnable(PoiSearchListener owner, PoiResult result) {
        this.owner=owner;
        this.result=result;
    }

    @Override
    public void run() {
        owner.activity.showPoiResults(result);
    }
}
