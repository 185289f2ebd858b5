/*
 * Plain skin that fills a fixed width-by-height rectangle with the configured background colour.
 * Subclasses reuse its size and config fields and draw over it.
 */
package app.wheel.skin;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.wx.wheelview.widget.WheelView;

public class BaseSkinDrawable extends Drawable {

    protected WheelView.WheelViewStyle wheelConfig;

    protected int width;
    protected int height;

    private Paint backgroundPaint;

    public BaseSkinDrawable(int width, int height, WheelView.WheelViewStyle wheelConfig) {
        this.width = width;
        this.height = height;
        this.wheelConfig = wheelConfig;
        initPaint();
    }

    private void initPaint() {
        backgroundPaint = new Paint();
        // A backgroundColor of -1 falls back to white.
        backgroundPaint.setColor(wheelConfig.backgroundColor == -1 ? Color.WHITE : wheelConfig.backgroundColor);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(0, 0, width, height, backgroundPaint);
    }

    /**
     * Alpha and colour filters are ignored, so drawing uses the paint colour exactly as set.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * 0 is PixelFormat.UNKNOWN, so no opacity is declared.
     */
    @Override
    public int getOpacity() {
        return 0;
    }
}
