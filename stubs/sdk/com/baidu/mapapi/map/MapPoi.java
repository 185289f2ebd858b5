// Stand-in for the Baidu map SDK's MapPoi (the SDK is not served): a place label the user taps on the
// map; the stand-in map draws none, so only the type exists.
package com.baidu.mapapi.map;

public final class MapPoi {
}
