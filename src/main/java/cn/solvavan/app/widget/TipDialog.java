/*
 * Builds a Dialog in the customdialog style from dialog_tip. The setters fill the icon, the
 * message and the two buttons, and register up to four kinds of listener. A tap on either button
 * calls that side's listeners in a fixed order and then dismiss(). show() can schedule a dismiss
 * after the set number of seconds. dismiss() cancels that timer and calls the finish listener only
 * while the dialog is still showing, so a button tap, the timer or a second dismiss reports finish
 * once per showing.
 */
package cn.solvavan.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.feezu.exiangxing.R;

/**
 * Tip dialog with an icon, a message and a left (cancel) and right (confirm) button. A button
 * shows once its text is set; either button runs its listeners, then dismisses.
 */
public class TipDialog extends Dialog implements View.OnClickListener {

    private ImageView iconView;
    private TextView messageView;
    private Button cancelButton;
    private Button confirmButton;
    private CancelOrderListener confirmListener;
    private CancelOrderListener negativeListener;
    private LeftCallBack leftCallBack;
    private CallBack callBack;
    private OnFinishListener finishListener;
    private int duration;
    /**
     * One shared Runnable instance is needed so that dismiss() can remove exactly what show()
     * posted. It is posted on confirmButton, so it runs on the UI thread.
     */
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public TipDialog(Context context) {
        super(context, R.style.customdialog);
        setContentView(R.layout.dialog_tip);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        messageView = (TextView) findViewById(R.id.tv_content);
        cancelButton = (Button) findViewById(R.id.btn_left);
        confirmButton = (Button) findViewById(R.id.btn_right);
        // Both buttons share this listener. onClick tells them apart only by identity with
        // cancelButton, so any other view is handled as confirm.
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * The first flag is false at every call and nothing says what it switched, so it is unused.
     */
    public void setIcon(boolean unused, boolean showIcon, int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setMessageColor(int color) {
        messageView.setTextColor(color);
    }

    public void setCancelText(String text) {
        // Setting the text also makes the button visible; setCancelVisibility can hide it again
        // afterwards.
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
        confirmButton.setVisibility(View.VISIBLE);
    }

    public void setCancelTextColor(int color) {
        cancelButton.setTextColor(color);
    }

    public void setConfirmTextColor(int color) {
        confirmButton.setTextColor(color);
    }

    public void setCancelVisibility(int visibility) {
        cancelButton.setVisibility(visibility);
    }

    public void setConfirmVisibility(int visibility) {
        confirmButton.setVisibility(visibility);
    }

    public void setOnConfirmListener(CancelOrderListener listener) {
        confirmListener = listener;
    }

    public void setOnNegativeListener(CancelOrderListener listener) {
        negativeListener = listener;
    }

    public void setLeftListener(LeftCallBack callBack) {
        leftCallBack = callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Seconds after show() when the dialog closes by itself; 0 keeps it open.
     */
    public void setDuration(int seconds) {
        duration = seconds;
    }

    /**
     * Runs when the dialog closes, by a button or when the duration ends.
     */
    public void setOnFinishListener(OnFinishListener listener) {
        finishListener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (duration > 0) {
            // The seconds become milliseconds in long arithmetic, so 3 gives 3000 ms. A second
            // show() while a timer is pending posts it again, and dismiss() removes every pending
            // posting of the Runnable.
            confirmButton.postDelayed(autoDismiss, duration * 1000L);
        }
    }

    @Override
    public void dismiss() {
        // The timer is removed first, so a close by button does not leave a pending automatic
        // dismiss behind.
        confirmButton.removeCallbacks(autoDismiss);
        // isShowing() is checked before super.dismiss() runs, so a repeated dismiss() does not
        // call the finish listener again.
        if (isShowing() && finishListener != null) {
            finishListener.onFinish();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Left button: the negative listener runs first, then the LeftCallBack with this dialog,
        // then CallBack.leftBtnListener.
        if (v == cancelButton) {
            if (negativeListener != null) {
                negativeListener.onConfirm();
            }
            if (leftCallBack != null) {
                leftCallBack.onLeft(this);
            }
            if (callBack != null) {
                callBack.leftBtnListener(v);
            }
        } else {
            // Right button: the confirm listener runs, then CallBack.rightBtnListener;
            // LeftCallBack takes no part here.
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            if (callBack != null) {
                callBack.rightBtnListener(v);
            }
        }
        // The listeners run before dismiss, so they still see the dialog showing, and the finish
        // listener runs after all of them.
        dismiss();
    }

    public interface CancelOrderListener {
        void onConfirm();
    }

    /**
     * It adds nothing to CancelOrderListener; an instance can be passed wherever a
     * CancelOrderListener is expected.
     */
    public interface LoginCallback extends CancelOrderListener {
    }

    public interface CallBack {
        void leftBtnListener(View v);

        void rightBtnListener(View v);
    }

    public interface LeftCallBack {
        void onLeft(TipDialog dialog);
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
