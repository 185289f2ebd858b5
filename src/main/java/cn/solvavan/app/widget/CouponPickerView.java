/*
 * Draws a vertical wheel of coupon money texts with the entry at selectedIndex centred, and each
 * row's text size and alpha shrinking with its distance from the middle. Touch drags add up in
 * scrollOffset. Once that passes half a row spacing, the list is rotated by one entry so the wheel
 * wraps around and the offset is pulled back. On release, a ScrollTask posts a message to handler
 * every 10 ms on the Timer, which is created in initView or onAttachedToWindow and cancelled on
 * detach. setData and setSelected keep the chosen entry at the middle index, and notifySelected
 * reports it to the listener.
 */
package cn.solvavan.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.solvavan.app.bean.CouponListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义选择控件
 */
public class CouponPickerView extends View {

    /**
     * After setData this is the caller's own list, which setSelected and dragging rotate in place.
     */
    private List<CouponListBean.DataEntity.ListEntity> data;

    private float maxTextSize = 80;

    private float minTextSize = 40;

    private float maxAlpha = 255;

    private float minAlpha = 120;

    private OnSelectListener onSelectListener;

    private Timer timer;

    private int height, width;

    private float lastTouchY;

    private int textColor = 0x333333;

    private Paint paint;

    /**
     * Vertical distance of the centre row from the middle; handleMove keeps it within half a row
     * spacing.
     */
    float scrollOffset = 0;

    private boolean measured = false;

    /**
     * setData and setSelected both leave this at data.size() / 2.
     */
    public int selectedIndex;

    Handler handler = new WheelHandler(this);


    public CouponPickerView(Context context) {
        super(context);
        initView();
    }

    public CouponPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    /**
     * Passes the centre entry's money text as the name argument; data must not be empty here.
     */
    final void notifySelected() {
        if (onSelectListener != null)
            onSelectListener.onItemSelected(data.get(selectedIndex).getMoney(), data.get(selectedIndex));
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null)
            timer = new Timer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        scrollTask = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Height and width are zero until onMeasure has run, so drawing waits for it.
        if (measured)
            drawWheel(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        height = getMeasuredHeight();
        width = getMeasuredWidth();

        // For a 400 px tall view this gives 100 and 50, so rows sit 2.8 × 50 = 140 px apart.
        maxTextSize = height / 4.0f;
        minTextSize = maxTextSize / 2f;

        measured = true;
        invalidate();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                handleUp(event);
                break;
            default:
        }
        // Returning true for every action keeps the MOVE and UP events of the gesture coming to
        // this view.
        return true;
    }


    public void setData(List<CouponListBean.DataEntity.ListEntity> data) {
        this.data = data;
        selectedIndex = data.size() / 2;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Example: with 5 entries and selected 4, distance is 2 − 4 = −2. The first entry moves to the
     * end twice, and selectedIndex drops from 4 to 2, where the chosen entry now sits.
     */
    public void setSelected(int selected) {
        selectedIndex = selected;
        int distance = data.size() / 2 - (selected);

        if (distance < 0)
            for (int i = 0; i < -distance; i++) {
                moveFirstToEnd();
                selectedIndex--;
            }
        else if (distance > 0)
            for (int i = 0; i < distance; i++) {
                moveLastToFront();
                selectedIndex++;

            }

        invalidate();
    }

    private void moveFirstToEnd() {
        CouponListBean.DataEntity.ListEntity first = data.get(0);
        data.remove(0);
        data.add(first);
    }

    private void moveLastToFront() {
        CouponListBean.DataEntity.ListEntity last = data.get(data.size() - 1);
        data.remove(data.size() - 1);
        data.add(0, last);
    }


    private void initView() {
        timer = new Timer();
        data = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);

    }

    private void drawItem(Canvas canvas, int position, int direction) {
        // Example with spacing 140 and scrollOffset 20: the row above, at position 1 and direction
        // −1, gets offset 140 − 20 = 120. In a 400 px view it is drawn at y = 200 − 120 = 80.
        float offset = 2.8f * minTextSize * position + scrollOffset * direction;
        float scale = computeScale(height / 4.0f, offset);
        paint.setTextSize(scale * (maxTextSize - minTextSize) + minTextSize);
        paint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));
        float y = (float) (height / 2.0 + direction * offset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of top and bottom puts the text's vertical centre on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        String text = data.get(selectedIndex + (direction * position)).getMoney();
        if (!TextUtils.isEmpty(text)) {
            canvas.drawText(text, (float) (width / 2.0), baseline, paint);
        } else {
            canvas.drawText("", (float) (width / 2.0), baseline, paint);
        }

    }


    private void drawWheel(Canvas canvas) {
        float scale = computeScale(height / 4.0f, scrollOffset);
        paint.setTextSize(scale * (maxTextSize - minTextSize) + minTextSize);
        paint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));
        float x = (float) (width / 2.0);
        float y = (float) (height / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        String text = data.get(selectedIndex).getMoney();
        if (!TextUtils.isEmpty(text)) {

            canvas.drawText(text, x, baseline, paint);
        } else {
            canvas.drawText("", x, baseline, paint);
        }

        // The rows above and below are drawn out to both ends of the list. Rows farther than the
        // scale radius get size minTextSize and alpha minAlpha.
        for (int j = 1; selectedIndex - j >= 0; j++) {
            drawItem(canvas, j, -1);
        }

        for (int j = 1; selectedIndex + j < data.size(); j++) {
            drawItem(canvas, j, 1);
        }
    }

    private float computeScale(float a, float x) {
        // Example: with a = 100, x = 50 gives 1 − 0.25 = 0.75, and x = 140 gives a negative value,
        // which is clamped to 0.
        float y = (float) (1 - Math.pow(x / a, 2));
        return y < 0 ? 0 : y;
    }

    private void handleDown(MotionEvent event) {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void handleMove(MotionEvent event) {
        scrollOffset += event.getY() - lastTouchY;

        // With minTextSize 50, passing +70 moves the last entry to the front and subtracts 140.
        // This leaves the offset near −70 so the rows don't jump.
        if ((scrollOffset > minTextSize * 2.8f / 2.0f)) {
            moveLastToFront();
            scrollOffset -= 2.8f * minTextSize;
        } else if ((scrollOffset < -minTextSize * 2.8f / 2.0f)) {
            moveFirstToEnd();
            scrollOffset += 2.8f * minTextSize;
        }

        lastTouchY = event.getY();

        invalidate();
    }

    ScrollTask scrollTask;

    private void handleUp(MotionEvent event) {

        // scroll back to center
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        // Only one task runs at a time; a new release replaces the running one.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }

        scrollTask = new ScrollTask(handler);

        // Starts at once and repeats every 10 ms until the task is cancelled by the next
        // touch-down or by detaching.
        timer.schedule(scrollTask, 0, 10);
    }

    class ScrollTask extends TimerTask {

        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }


        @Override
        public void run() {
            // Each tick sends an empty message, so the work happens on the handler's thread, not
            // on the Timer's.
            handler.sendMessage(handler.obtainMessage());
        }


    }

    public interface OnSelectListener {
        void onItemSelected(String name, CouponListBean.DataEntity.ListEntity entity);
    }

    public void setSelected(String money) {
        for (int i = 0; i < data.size(); i++) {
            // TextUtils.equals treats two nulls as equal. Only the first match is selected, and
            // nothing changes when there is no match.
            if (TextUtils.equals(data.get(i).getMoney(), money)) {
                setSelected(i);
                break;
            }
        }
    }

}
