// Stand-in for the Baidu search SDK's WalkingRouteResult (the SDK is not served): no route search is
// made, so only the type exists.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
