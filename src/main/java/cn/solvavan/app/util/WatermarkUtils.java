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
    public static Bitmap addWatermark(Bitmap bitmap, String text) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // The whole source image is copied.
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0, 0, width, height), paint);
        // Half the width is used as the text x and half the height as the baseline, so text
        // centres on the image.
        int centerY = height / 2;
        int textSize = centerY;
        if (!TextUtils.isEmpty(text)) {
            // Text size is chosen so the text plus two characters fit the width: 300 px wide and 4
            // characters gives 50 px. With empty text the size stays half the height.
            textSize = width / (text.length() + 2);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.argb(255, 34, 172, 56));
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // text must not be null; drawText would fail.
        canvas.drawText(text, width / 2.0f, centerY + ((fontMetrics.bottom - fontMetrics.top) / 12.0f), paint);
        canvas.save();
        return result;
    }
}
