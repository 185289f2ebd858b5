/*
 * Holo-style skin: a solid fill with two divider lines framing the centre row. It uses the same
 * row arithmetic as the common skin but has no band, shades or borders.
 */
package app.wheel.skin;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.wx.wheelview.common.WheelConstants;
import com.wx.wheelview.widget.WheelView;

public class HoloSkinDrawable extends BaseSkinDrawable {
    private Paint dividerPaint;
    private Paint centerPaint;
    private int visibleItems;
    private int itemHeight;

    public HoloSkinDrawable(int width, int height, WheelView.WheelViewStyle wheelConfig, int visibleItems, int itemHeight) {
        super(width, height, wheelConfig);
        this.visibleItems = visibleItems;
        this.itemHeight = itemHeight;
        initPaints();
    }

    private void initPaints() {
        centerPaint = new Paint();
        // A backgroundColor of -1 means white here, as in the base skin.
        centerPaint.setColor(wheelConfig.backgroundColor == -1 ? Color.WHITE : wheelConfig.backgroundColor);

        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth(3);
        // A holoBorderColor of -1 falls back to WheelConstants.WHEEL_SKIN_HOLO_BORDER_COLOR.
        dividerPaint.setColor(wheelConfig.holoBorderColor == -1 ? WheelConstants.WHEEL_SKIN_HOLO_BORDER_COLOR : wheelConfig.holoBorderColor);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(0, 0, width, height, centerPaint);
        if (itemHeight != 0) {
            // With 5 visible items of height 40, the lines run at y = 80 and y = 120, each 3
            // pixels wide.
            canvas.drawLine(0, itemHeight * (visibleItems / 2), width, itemHeight * (visibleItems / 2), dividerPaint);
            canvas.drawLine(0, itemHeight * (visibleItems / 2 + 1), width, itemHeight * (visibleItems / 2 + 1), dividerPaint);
        }
    }
}
