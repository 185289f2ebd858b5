// Stand-in for the Baidu search SDK's OnGetPoiSearchResultListener (the SDK is not served): only the
// city-search answer, the one the app asks for.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
