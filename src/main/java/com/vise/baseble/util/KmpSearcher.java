/*
 * Knuth-Morris-Pratt byte search. setPattern builds the failure table, and search then scans the
 * source once from a start index without ever moving backwards. setPattern must be called before
 * search.
 */
package com.vise.baseble.util;

public class KmpSearcher {
	private byte[] pattern;
	/**
	 * failureTable[i] is the length of the longest proper prefix of pattern[0..i] that is also a
	 * suffix of it. For the pattern A B A B it is 0 0 1 2.
	 */
	private int[] failureTable;

	private int matchedIndex;

	public int search(byte[] source, int fromIndex) {
		if (source.length == 0 || fromIndex > source.length) {
			return -1;
		}
		int k = 0;
		for (int i = fromIndex; i < source.length; i++) {
			// On a mismatch, falls back to the next shorter border instead of restarting the
			// match.
			while ((k > 0) && (pattern[k] != source[i])) {
				k = failureTable[k - 1];
			}
			if (pattern[k] == source[i]) {
				k++;
			}
			if (k == pattern.length) {
				// Returns the start of the first match and also stores it in matchedIndex.
				return matchedIndex = i - pattern.length + 1;
			}
		}
		return -1;
	}

	public void setPattern(byte[] pattern) {
		this.pattern = pattern;
		int m = pattern.length;
		failureTable = new int[m];

		int i, j;

		j = 0;
		for (i = 1; i < m; i++) {
			while (j > 0 && pattern[j] != pattern[i]) {
				j = failureTable[j - 1];
			}
			if (pattern[j] == pattern[i]) {
				j++;
			}
			failureTable[i] = j;
		}
	}
}
