/*
 * Count-down for the order detail fragment. On each tick it shows the time left until charging
 * starts. When it ends, it calls setRegisterOrderModel(false) and cancels the fragment's
 * countTimer.
 */
package cn.solvavan.app.ui.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zalleria.library.view.wheel.JudgeDate;

class FeeCountDownTimer extends CountDownTimer {
  final OrderDetailFragment fragment;
  final int mode;

  FeeCountDownTimer(OrderDetailFragment fragment, long millisInFuture, long countDownInterval,
      int mode) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
    this.mode = mode;
  }

  @Override
  public void onFinish() {
    // Turns register-order mode off before the fragment's timer is cancelled.
    fragment.setRegisterOrderModel(false);
    fragment.countTimer.cancel();
  }

  @Override
  public void onTick(long millisUntilFinished) {
    final String duration = JudgeDate.getDurationLongHourMinute(millisUntilFinished);
    // Only mode 0 writes the text. Other modes keep ticking without changing any view.
    if (mode == 0) {
      TextView timing = fragment.tv_timing;
      // The view field can be null here, so the write is skipped in that case.
      if (timing != null) {
        timing.setText(duration
            + "后计费");
      }
    }
  }
}
