/*
 * Shows a vertical wheel of strings with the selected item always at the middle index,
 * selectedPosition. Selection moves by rotating the given list itself (head to tail or tail to
 * head), never by changing that index. moveLen is a pixel offset shared by touch handling, drawing
 * and settling. A drag past half a row rotates the list one step, and a release starts a Timer
 * that posts to updateHandler every 10 ms. Each tick moves moveLen 2 px toward 0, and at 0 the
 * listener gets the middle string.
 */
package cn.solvavan.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A wheel picker of strings, drawn like CityPickerView: it rotates the list it was given so the
 * selected item stays at the middle index, selectedPosition. A drag past half a row moves one
 * row; on release the wheel settles and reports the selected string.
 */
public class NumPickView extends View {
    /**
     * Pixels moveLen moves toward 0 on each settle tick.
     */
    private static final float SPEED = 2;

    public interface onSelectListener {
        void onSelect(String text);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Timer timer;
    private List<String> dataList;
    /**
     * After setData or setSelected(int), this equals dataList.size() / 2. Only its contents
     * change, as the list rotates.
     */
    public int selectedPosition;
    private onSelectListener selectListener;
    private float maxTextSize = 80, minTextSize = 40;
    private float maxAlpha = 255, minAlpha = 120;
    private int viewHeight;
    private int viewWidth;
    private float lastTouchY;
    /**
     * Offset of the whole wheel from rest. Positive moves the items down.
     */
    private float moveLen = 0;
    private TimerTask task;

    /**
     * The timer thread only sends messages here, so moveLen and the list are changed only on the
     * thread that built the view.
     */
    private final Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: moveLen 7 goes to 5, 3, then 1. Since 1 is below SPEED it snaps to 0, the
            // task is cancelled and the listener fires.
            if (Math.abs(moveLen) < SPEED) {
                moveLen = 0;
                // Messages queued before the cancel find task null and only redraw, so the
                // listener fires once per settle.
                if (task != null) {
                    task.cancel();
                    task = null;
                    if (selectListener != null) {
                        selectListener.onSelect(dataList.get(selectedPosition));
                    }
                }
            } else {
                moveLen = moveLen - moveLen / Math.abs(moveLen) * SPEED;
            }
            invalidate();
        }
    };

    public NumPickView(Context context) {
        this(context, null);
    }

    public NumPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF333333);
    }

    public void setOnSelectListener(onSelectListener listener) {
        selectListener = listener;
    }

    /**
     * The list is kept, not copied, and later rotations add and remove on it. It must therefore be
     * mutable, and the caller sees its order change. Example: 5 items select index 2; 4 items also
     * select index 2.
     */
    public void setData(List<String> datas) {
        dataList = datas;
        selectedPosition = datas.size() / 2;
        invalidate();
    }

    /**
     * Rotates until the requested item sits at the middle. Example: 5 items and selected 4 gives
     * distance -2, so there are two head-to-tail moves, index 4 becomes 2, and selectedPosition
     * ends at 2.
     */
    public void setSelected(int selected) {
        selectedPosition = selected;
        int distance = dataList.size() / 2 - selectedPosition;
        for (int i = 0; i < -distance; i++) {
            moveHeadToTail();
            selectedPosition--;
        }
        for (int i = 0; i < distance; i++) {
            moveTailToHead();
            selectedPosition++;
        }
        invalidate();
    }

    /**
     * Picks the first equal string. If nothing matches, the wheel is left as it is.
     */
    public void setSelected(String text) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).equals(text)) {
                setSelected(i);
                break;
            }
        }
    }

    private void moveHeadToTail() {
        dataList.add(dataList.remove(0));
    }

    private void moveTailToHead() {
        dataList.add(0, dataList.remove(dataList.size() - 1));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling both stops the timer thread from posting further ticks once the view has left
        // the window.
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Example: a height of 200 px gives text sizes 50 and 25, and a row spacing of 25 × 2.8 =
        // 70 px.
        maxTextSize = viewHeight / 4f;
        minTextSize = maxTextSize / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until there is data and the view has been measured.
        if (dataList == null || dataList.isEmpty() || viewHeight == 0) {
            return;
        }
        drawText(canvas, selectedPosition, moveLen);
        for (int i = 1; selectedPosition - i >= 0; i++) {
            drawText(canvas, selectedPosition - i, moveLen - minTextSize * 2.8f * i);
        }
        for (int i = 1; selectedPosition + i < dataList.size(); i++) {
            drawText(canvas, selectedPosition + i, moveLen + minTextSize * 2.8f * i);
        }
    }

    private void drawText(Canvas canvas, int position, float offset) {
        // scale is 1 at the centre and falls to 0 at a quarter of the height. Example with a
        // height of 200: an offset of 25 gives 0.75, and an offset of 50 or more gives 0.
        float scale = (float) Math.max(0, 1 - Math.pow(offset / (viewHeight / 4f), 2));
        paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom centres the glyphs vertically on
        // the target y, not their baseline.
        float baseline = (float) (viewHeight / 2.0 + offset - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(dataList.get(position), viewWidth / 2f, baseline, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching stops a settle in progress. moveLen is kept, so the drag continues from
                // the current offset.
                if (task != null) {
                    task.cancel();
                    task = null;
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastTouchY;
                // Example: with a 70 px row, a moveLen of 40 passes 35, so the last item moves to
                // the head and moveLen becomes -30. The item above is now the middle one, drawn 30
                // px above centre.
                if (moveLen > minTextSize * 2.8f / 2) {
                    moveTailToHead();
                    moveLen -= minTextSize * 2.8f;
                } else if (moveLen < -minTextSize * 2.8f / 2) {
                    moveHeadToTail();
                    moveLen += minTextSize * 2.8f;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A release with no offset needs no settling and does not call the listener.
                if (Math.abs(moveLen) < 0.0001) {
                    moveLen = 0;
                    break;
                }
                // A previous task is cancelled so only one task feeds updateHandler. The Timer is
                // reused across releases.
                if (task != null) {
                    task.cancel();
                }
                task = new TimerTask() {
                    @Override
                    public void run() {
                        updateHandler.sendMessage(updateHandler.obtainMessage());
                    }
                };
                if (timer == null) {
                    timer = new Timer();
                }
                timer.schedule(task, 0, 10);
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
        return true;
    }
}
