/*
 * Drives a resend-code countdown on a view. The constructor disables the view, and start posts a
 * message to CountDownHandler. The handler decrements remaining every intervalMillis and calls
 * onTick until the count drops below zero, then onFinish restores the label and re-enables the
 * view.
 */
package cn.solvavan.app.util;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class CountDownTimer2 {
    private Handler handler = new CountDownHandler(this);
    int intervalMillis = 1000;
    /**
     * The first message decrements the count before the first tick, so 60 shows 59 down to 0.
     */
    int remaining = 60;
    private final int tickStep = 1;
    private View view;

    public CountDownTimer2(View view) {
        this.view = view;
        this.view.setEnabled(false);
    }

    public void onTick(int secondsLeft) {
        StringBuilder sb = new StringBuilder();
        // The label uses the remaining field rather than the argument; the two are equal when the
        // handler calls this method.
        sb.append(this.remaining);
        sb.append("秒后重新发送");
        setButtonText(sb.toString());
    }

    public void onFinish() {
        setButtonText("获取验证码");
        this.view.setEnabled(true);
    }

    public CountDownTimer2 start() {
        this.handler.sendMessage(this.handler.obtainMessage(1));
        return this;
    }

    public void cancel() {
        this.handler.removeMessages(1);
    }

    public void setButtonText(String text) {
        if (this.view instanceof TextView) {
            ((TextView) this.view).setText(text);
        }
        if (this.view instanceof Button) {
            ((Button) this.view).setText(text);
        }
    }
}
