// Stand-in for the Baidu search SDK's GeoCodeResult (the SDK is not served): the app asks no forward
// geocode, so only the type exists.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
