/*
 * Skin that fills the wheel and marks the centre row with a band framed by two lines. It also
 * fades the top and bottom rows with gradients and draws vertical borders at both sides. All sizes
 * are fixed in the constructor, so the geometry follows the values given at creation.
 */
package app.wheel.skin;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import com.wx.wheelview.common.WheelConstants;
import com.wx.wheelview.widget.WheelView;

public class CommonSkinDrawable extends BaseSkinDrawable {
    private GradientDrawable bottomShade;
    private GradientDrawable topShade;
    private Paint dividerPaint;
    private Paint centerPaint;
    private Paint linePaint;
    /**
     * Shared by both shades. Their opposite orientations mirror the gradient, so each starts from
     * the same first colour at its outer edge.
     */
    private static final int[] gradientColors = {
            -15658735,
            11184810, 11184810
    };
    private Paint borderPaint;
    private int visibleItems;
    private int itemHeight;

    public CommonSkinDrawable(int width, int height, WheelView.WheelViewStyle wheelConfig, int visibleItems, int itemHeight) {
        super(width, height, wheelConfig);
        this.topShade = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
        this.bottomShade = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors);
        this.visibleItems = visibleItems;
        this.itemHeight = itemHeight;
        initPaints();
    }

    private void initPaints() {
        centerPaint = new Paint();
        // A backgroundColor of -1 falls back to WheelConstants.WHEEL_SKIN_COMMON_BG.
        centerPaint.setColor(wheelConfig.backgroundColor == -1 ? WheelConstants.WHEEL_SKIN_COMMON_BG : wheelConfig.backgroundColor);
        dividerPaint = new Paint();
        dividerPaint.setColor(WheelConstants.WHEEL_SKIN_COMMON_COLOR);
        linePaint = new Paint();
        linePaint.setColor(WheelConstants.WHEEL_SKIN_COMMON_DIVIDER_COLOR);
        linePaint.setStrokeWidth(2);
        borderPaint = new Paint();
        borderPaint.setStrokeWidth(6);
        borderPaint.setColor(WheelConstants.WHEEL_SKIN_COMMON_BORDER_COLOR);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(0, 0, width, height, centerPaint);
        // With no item height there is no row geometry, so only the background is filled.
        if (itemHeight != 0) {
            // visibleItems / 2 is integer division. With 5 visible items of height 40, the band
            // spans y = 80 to 120, and the two lines below sit on those edges.
            canvas.drawRect(0, visibleItems / 2 * itemHeight, width, itemHeight * (visibleItems / 2 + 1), dividerPaint);
            canvas.drawLine(0, itemHeight * (visibleItems / 2), width, itemHeight * (visibleItems / 2), linePaint);
            canvas.drawLine(0, itemHeight * (visibleItems / 2 + 1), width, itemHeight * (visibleItems / 2 + 1), linePaint);
            // Each shade covers exactly one row at its end of the wheel.
            topShade.setBounds(0, 0, width, itemHeight);
            topShade.draw(canvas);

            bottomShade.setBounds(0, height - itemHeight, width, height);
            bottomShade.draw(canvas);

            // The lines lie on x = 0 and x = width with a stroke of 6, so about half of each falls
            // outside the drawable's bounds.
            canvas.drawLine(0, 0, 0, height, borderPaint);
            canvas.drawLine(width, 0, width, height, borderPaint);
        }
    }
}
