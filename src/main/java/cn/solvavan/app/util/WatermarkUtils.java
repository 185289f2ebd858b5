package cn.solvavan.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

/**
 * Draws text in green over a copy of a bitmap; the source bitmap is not changed.
 */
public class WatermarkUtils {
    public static Bitmap addWatermark(Bitmap bitmap, String str) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint(1);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // The whole source image is copied.
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0, 0, width, height), paint);
        // Half the width is used as the text x and half the height as the baseline, so text
        // centres on the image.
        int i = height / 2;
        int i2 = i;
        if (!TextUtils.isEmpty(str)) {
            // Text size is chosen so the text plus two characters fit the width: 300 px wide and 4
            // characters gives 50 px. With empty text the size stays half the height.
            i2 = width / (str.length() + 2);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.argb(255, 34, 172, 56));
        paint.setTextSize((float) i2);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // str must not be null; drawText would fail.
        canvas.drawText(str, width / 2.0f, (float) i + ((fontMetrics.bottom - fontMetrics.top) / 12.0f), paint);
        canvas.save();
        return createBitmap;
    }
}
