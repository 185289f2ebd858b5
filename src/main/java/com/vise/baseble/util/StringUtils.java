/*
 * Blank check for strings, where the literal word null in any letter case also counts as blank.
 */
package com.vise.baseble.util;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    public static boolean isBlank(String str) {
        // Examples: null, "", "   " and "NULL" all give true, while " a " gives false.
        return str == null || "null".equalsIgnoreCase(str) || str.trim().length() == 0 || str.replace(" ", "").length() == 0;
    }

    private static List<byte[]> cache = new ArrayList<byte[]>();
    private static List<byte[]> queue = new ArrayList<byte[]>();
    private static final Object cacheLock = new Object();
    private static final Object queueLock = new Object();
}
