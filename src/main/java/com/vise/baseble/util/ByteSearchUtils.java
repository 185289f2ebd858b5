/*
 * Finds the first index of a byte pattern in a byte array with KmpSearcher, or -1 when it is
 * absent. A new searcher and failure table are built on every call.
 */
package com.vise.baseble.util;

public class ByteSearchUtils {

    public static int indexOf(byte[] source, byte[] target) {
        return indexOf(source, target, 0);
    }

    public static int indexOf(byte[] source, byte[] target, int fromIndex) {
        KmpSearcher kmpSearcher = new KmpSearcher();
        kmpSearcher.setPattern(target);
        return kmpSearcher.search(source, fromIndex);
    }
}
