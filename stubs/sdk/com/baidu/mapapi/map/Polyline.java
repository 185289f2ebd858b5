// Stand-in for the Baidu map SDK's Polyline (the SDK is not served): only named by the app's
// polyline-click listener; nothing adds one.
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
}
