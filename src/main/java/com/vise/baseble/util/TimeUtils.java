/*
 * Converts a UTC date and time with a 1-based month into epoch milliseconds.
 */
package com.vise.baseble.util;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeUtils {
	public static long toMillis(int year, int month, int day, int h, int m, int s) {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Subtracting one matches Calendar's zero-based months. Milliseconds are not set, so they
		// keep the value from the current time.
		calendar.set(year, month - 1, day, h, m, s);
		return calendar.getTimeInMillis();
	}
}
