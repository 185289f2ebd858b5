/*
 * Static helpers that format millisecond timestamp strings with several date patterns, and that
 * show images through the Universal Image Loader singleton.
 */
package cn.solvavan.app.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import commonlibrary.utils.IdCardValidator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateImageUtils extends IdCardValidator {
    /**
     * Shared options: no memory cache, disk cache on, RGB_565 bitmaps and exact stretching.
     * displayImage2 takes its options per call, so these apply only where a caller passes them.
     */
    public static final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

    /**
     * pattern is a SimpleDateFormat pattern. "0" gives "--". A null timestamp throws, and non-numeric text
     * throws NumberFormatException.
     */
    public static String formatTimestamp(String timestamp, String pattern) {
        // The output uses the device's default time zone, so one timestamp can print differently
        // on devices in different zones.
        DateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        if (timestamp.equals("0")) {
            return "--";
        }
        return simpleDateFormat.format(new Date(Long.valueOf(timestamp).longValue()));
    }

    /**
     * Pattern example: a timestamp prints as a four-digit year, month, day, then hours and minutes
     * on a 24-hour clock. "0" gives "--", and a null timestamp throws.
     */
    public static String formatDateTime(String timestamp) {
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (timestamp.equals("0")) {
            return "--";
        }
        return simpleDateFormat.format(new Date(Long.valueOf(timestamp).longValue()));
    }

    public static String formatDateTimeSeconds(String timestamp) {
        // Unlike the other formatters here, this one returns "--" for null and empty input instead
        // of throwing.
        if (TextUtils.isEmpty(timestamp) || TextUtils.equals("0", timestamp)) {
            return "--";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.valueOf(timestamp).longValue()));
    }

    /**
     * Drops the year, so the same month, day and time in different years print identically. "0"
     * gives "--" and null throws.
     */
    public static String formatShortDateTime(String timestamp) {
        DateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        if (timestamp.equals("0")) {
            return "--";
        }
        return simpleDateFormat.format(new Date(Long.valueOf(timestamp).longValue()));
    }

    /**
     * Wraps the view in ImageViewAware before passing it to the loader singleton, which must have
     * been initialised first.
     */
    public static void displayImage2(String url, ImageView imageView, DisplayImageOptions displayImageOptions) {
        ImageLoader.getInstance().displayImage(url, new ImageViewAware(imageView), displayImageOptions);
    }
}
