// Stand-in for the Baidu search SDK's RoutePlanSearch (the SDK is not served): the app holds one in a
// field it never fills and only destroys it, so nothing is searched here.
package com.baidu.mapapi.search.route;

public class RoutePlanSearch {

    public void destroy() {
    }
}
