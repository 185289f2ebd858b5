// Stand-in for the Baidu map SDK's SDKInitializer (the SDK is not served): the stand-in map has no
// engine or key to load, so initialising does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context appContext) {
    }
}
