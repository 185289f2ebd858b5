/*
 * Current epoch time in whole seconds, truncated and narrowed to an int.
 */
package com.vise.baseble.util;

public class UnixTime {
    public static int nowSeconds() {
        return (int)(System.currentTimeMillis()/1000);
    }

}
