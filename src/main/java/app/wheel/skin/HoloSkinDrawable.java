package app.wheel.skin;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.wx.wheelview.common.a_2;
import com.wx.wheelview.widget.WheelView;

/**
 * Fills the background and draws two lines around the middle row, with no band or shades.
 */
public class HoloSkinDrawable extends BaseSkinDrawable {
    private Paint dividerPaint;
    private Paint centerPaint;
    private int visibleItems;
    private int itemHeight;

    public HoloSkinDrawable(int width, int height, WheelView.c_2 wheelConfig, int visibleItems, int itemHeight) {
        super(width, height, wheelConfig);
        this.visibleItems = visibleItems;
        this.itemHeight = itemHeight;
        initPaints();
    }

    private void initPaints() {
        centerPaint = new Paint();
        centerPaint.setColor(wheelConfig.a == -1 ? Color.WHITE : wheelConfig.a);

        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth(3);
        // A b of -1 falls back to a_2.b.
        dividerPaint.setColor(wheelConfig.b == -1 ? a_2.b : wheelConfig.b);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(0, 0, width, height, centerPaint);
        if (itemHeight != 0) {
            // With 5 visible items and itemHeight 40, the lines sit at y=80 and y=120. Nothing but
            // the fill is drawn while itemHeight is 0.
            canvas.drawLine(0, itemHeight * (visibleItems / 2), width, itemHeight * (visibleItems / 2), dividerPaint);
            canvas.drawLine(0, itemHeight * (visibleItems / 2 + 1), width, itemHeight * (visibleItems / 2 + 1), dividerPaint);
        }
    }
}
