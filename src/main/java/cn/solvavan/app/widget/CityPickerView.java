/*
 * A vertical wheel picker that draws city names above and below the entry at selectedIndex, and
 * each name grows larger and more opaque as it nears the centre. A drag adds to scrollOffset.
 * Whenever the offset passes half an item spacing, the list is rotated one step and the offset is
 * pulled back by a full spacing, so selectedIndex stays fixed while the entries move through it.
 * On release, a Timer task posts a message every 10 ms to CityPickerScrollHandler, which gets this
 * view. The list given to setData is rotated in place.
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

import cn.solvavan.app.bean.CityBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CityPickerView extends View {
    private Paint paint;
    private OnSelectListener selectListener;
    private Timer scrollTimer;
    /**
     * The alpha byte of this value is zero, but drawItems sets the alpha before every draw.
     */
    private int textColor = 0x333333;
    private float lastTouchY;
    /**
     * Package-private so that the scroll handler can read and change it.
     */
    float scrollOffset;
    private int viewHeight;
    private int viewWidth;
    /**
     * Drawing waits for the first measure, since the text sizes depend on the view height.
     */
    private boolean measured;
    public int selectedIndex;
    private List<CityBean.DataEntity.ListEntity> cityList;
    /**
     * These defaults are replaced in onMeasure by sizes derived from the height.
     */
    private float maxTextSize = 80, minTextSize = 40;
    private float maxAlpha = 255, minAlpha = 120;
    ScrollTask scrollTask;

    public CityPickerView(Context context) {
        super(context);
        scrollOffset = 0;
        measured = false;
        init();
    }

    public CityPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollOffset = 0;
        measured = false;
        init();
    }

    Handler handler = new CityPickerScrollHandler(this);

    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler){
            this.handler = handler;
        }
        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }

    }

    public interface OnSelectListener {
        void onSelect(String cityName, CityBean.DataEntity.ListEntity listEntity);
    }

    /**
     * Returns 1-(offset/distance)^2, clamped at 0; for example, with distance 50 and offset 25 the
     * result is 0.75, and any offset of 50 or more gives 0.
     */
    private float computeScale(float distance, float offset) {
        double scale = 1 - Math.pow((offset / distance), 2);
        return (float) (scale < 0 ? 0 : scale);

    }

    /**
     * Reports the entry currently at selectedIndex together with its name.
     */
    final void notifySelectListener() {
        if (selectListener != null) {
            selectListener.onSelect(cityList.get(selectedIndex).getCityName(), cityList.get(selectedIndex));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured) {
            drawItems(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh Timer is needed after reattaching, because detaching cancels the old one and a
        // cancelled Timer cannot take new tasks.
        if (scrollTimer == null) {
            scrollTimer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrollTask = null;
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // For example, a height of 400 gives a maximum text size of 100 and a minimum of 50.
        maxTextSize = viewHeight / 4f;
        minTextSize = maxTextSize / 2f;
        measured = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handlePress(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                handleRelease(event);
                break;
        }
        // Returning true keeps the view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }

    public void setData(List<CityBean.DataEntity.ListEntity> list) {
        cityList = list;
        // The middle entry is selected first; with 7 cities, index 3.
        selectedIndex = list.size() / 2;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Rotates the list so the chosen entry lands at size/2. For example, with size 7 and index 5,
     * distance is -2: two forward rotations move the entry to 3, and selectedIndex ends at 3.
     */
    public void setSelected(int index) {
        selectedIndex = index;
        int distance = cityList.size() / 2 - selectedIndex;
        if (distance < 0) {
            for (int len = -distance; len > 0; len--) {
                rotateListForward();
                selectedIndex--;
            }
        } else if (distance > 0) {
            for (int len = distance; len > 0; len--) {
                rotateListBackward();
                selectedIndex++;
            }
        }
        invalidate();
    }

    /**
     * Moves the first entry to the end, so every other entry's index drops by one.
     */
    private void rotateListForward() {
        CityBean.DataEntity.ListEntity first = cityList.get(0);
        cityList.remove(0);
        cityList.add(first);
    }

    /**
     * Moves the last entry to the front, so every other entry's index rises by one.
     */
    private void rotateListBackward() {
        CityBean.DataEntity.ListEntity last = cityList.get(cityList.size() - 1);
        cityList.remove(cityList.size() - 1);
        cityList.add(0, last);
    }

    private void init() {
        scrollTimer = new Timer();
        cityList = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    private void handleMove(MotionEvent event) {
        // The item spacing is minTextSize*2.8. With minTextSize 50, the spacing is 140, so once
        // the offset passes 70 the list rotates backward and the offset drops to about -70,
        // bringing the previous entry to the centre.
        scrollOffset += (event.getY() - lastTouchY);
        if (scrollOffset > (minTextSize * 1.4f * 2) / 2) {
            rotateListBackward();
            scrollOffset -= minTextSize * 1.4f * 2;
        } else if (scrollOffset < (-minTextSize * 1.4f * 2) / 2) {
            rotateListForward();
            scrollOffset += minTextSize * 1.4f * 2;
        }
        lastTouchY = event.getY();
        invalidate();
    }

    private void handleRelease(MotionEvent event) {
        // A release with almost no offset just snaps to zero and starts no settle task.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        // Any earlier task is cancelled so that only one settle task ever ticks.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(handler);
        // It starts at once and repeats every 10 ms; a new TimerTask is made each time because a
        // scheduled one cannot be scheduled again.
        scrollTimer.schedule(scrollTask, 0, 10);
    }

    /**
     * The first entry whose name equals key is selected; if no entry matches, nothing changes.
     */
    public void setSelected(String key) {
        for (int x = 0; x < cityList.size(); x++) {
            if (TextUtils.equals(cityList.get(x).getCityName(), key)) {
                setSelected(x);
                return;
            }
        }
    }

    private void drawItems(Canvas canvas) {
        // Entries a quarter of the height or more from the centre are drawn at the minimum size
        // and alpha.
        float distance = viewHeight / 4.0f;
        float scale = computeScale(distance, scrollOffset);
        paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom (top is negative) centres the text
        // vertically on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        String cityName =cityList.get(selectedIndex).getCityName();
        if (!TextUtils.isEmpty(cityName))
            canvas.drawText(cityName, x, baseline, paint);
        else
            canvas.drawText("", x, baseline, paint);

        // Entries are drawn out to both ends of the list without wrapping around.
        for (int i = 1; selectedIndex - i >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; selectedIndex + i < cityList.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    private void drawItem(Canvas canvas, int rawOffset, int direction) {
        // The distance from the centre is spacing times rawOffset plus the drag, signed by the
        // direction. For example, with spacing 140 and scrollOffset 20, the entry just above is at
        // 120 and the one just below at 160.
        float offset = minTextSize * 2.8f * rawOffset + direction * scrollOffset;
        float distance = viewHeight / 4.0f;
        float scale = computeScale(distance, offset);
        paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        float y = (float) (viewHeight / 2.0 + direction * offset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        String cityName=cityList.get(selectedIndex + rawOffset * direction).getCityName();
        if (!TextUtils.isEmpty(cityName))
            canvas.drawText(cityName, (float) (viewWidth / 2.0), baseline, paint);
        else
            canvas.drawText("", (float) (viewWidth / 2.0), baseline, paint);

    }

    /**
     * A press stops any running settle task so the finger takes over, and resets lastTouchY so the
     * first move is measured from the press.
     */
    private void handlePress(MotionEvent event) {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

}
