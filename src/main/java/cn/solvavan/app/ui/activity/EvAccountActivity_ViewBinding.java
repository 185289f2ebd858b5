/*
 * Wires the account recharge screen's views into an EvAccountActivity. The constructor looks up
 * each required view in the inflated layout and writes it into the matching target field. It
 * attaches a click listener to the pay button, the balance row, the return-cash button and the
 * withdraw button, and keeps each of those four as a plain View in its own field. unbind()
 * reverses all of this: it nulls the target fields, detaches the four listeners and drops the
 * target. Because the target is dropped, unbind() may run only once.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvavan.app.widget.MaterialRippleLayout;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;

/**
 * Binds EvAccountActivity's views; the pay button, the balance row, the deposit button and the
 * withdraw button each get a debounced listener.
 */
public class EvAccountActivity_ViewBinding<T extends EvAccountActivity> implements Unbinder {
  /**
   * The object whose fields are filled. It is set to null by unbind(), and that null is how a
   * second unbind() is detected.
   */
  protected T target;

  /**
   * These four Views are kept only so unbind() can remove their listeners. The binding holds them
   * as plain View, separate from the typed fields on the target.
   */
  private View payButtonView;

  private View sumView;

  private View returnCashView;

  private View withdrawView;

  /**
   * Every lookup is "required": Butter Knife fails when the id is missing from the layout, and the
   * description string is used in that error message.
   */
  @UiThread
  public EvAccountActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance can be cast into a typed target field
    // and also kept for unbind().
    View view;
    target.etAccountrechargeRechargesum = Utils.findRequiredViewAsType(source, R.id.et_accountrecharge_rechargesum, "field 'etAccountrechargeRechargesum'", ClearableEditText.class);
    target.tvEvaccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_evaccount_money, "field 'tvEvaccountMoney'", TextView.class);
    target.rippleAccountrechargeComfrim = Utils.findRequiredViewAsType(source, R.id.ripple_accountrecharge_comfrim, "field 'rippleAccountrechargeComfrim'", MaterialRippleLayout.class);
    // A clickable view is found first as a plain View and only then cast. That way the listener
    // and the stored reference use the exact object placed in the field.
    view = Utils.findRequiredView(source, R.id.btn_accountrecharge_confrim, "field 'btnAccountrechargeConfrim' and method 'onClick'");
    target.btnAccountrechargeConfrim = Utils.castView(view, R.id.btn_accountrecharge_confrim, "field 'btnAccountrechargeConfrim'", Button.class);
    payButtonView = view;
    view.setOnClickListener(new EvAccountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_evaccount_sum, "field 'rlEvaccountSum' and method 'evaccountSum'");
    target.rlEvaccountSum = Utils.castView(view, R.id.rl_evaccount_sum, "field 'rlEvaccountSum'", RelativeLayout.class);
    sumView = view;
    view.setOnClickListener(new EvAccountSumClickListener(this, target));
    target.chargeListView = Utils.findRequiredViewAsType(source, R.id.lv_charge_way, "field 'chargeListView'", ListView.class);
    target.tvDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_deposit_money, "field 'tvDepositMoney'", TextView.class);
    target.llDepositMoney = Utils.findRequiredViewAsType(source, R.id.ll_deposit_money, "field 'llDepositMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.return_cash, "field 'returnCash' and method 'returnCash'");
    target.returnCash = Utils.castView(view, R.id.return_cash, "field 'returnCash'", Button.class);
    returnCashView = view;
    view.setOnClickListener(new EvAccountReturnCashClickListener(this, target));
    target.line = Utils.findRequiredView(source, R.id.line_bottom, "field 'line'");
    // The withdraw button gets a listener but no target field, so withdrawView is the only
    // reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_cash, "method 'withdrawCash'");
    withdrawView = view;
    view.setOnClickListener(new EvAccountWithdrawClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time ends here rather than failing on the nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAccountrechargeRechargesum = null;
    target.tvEvaccountMoney = null;
    target.rippleAccountrechargeComfrim = null;
    target.btnAccountrechargeConfrim = null;
    target.rlEvaccountSum = null;
    target.chargeListView = null;
    target.tvDepositMoney = null;
    target.llDepositMoney = null;
    target.returnCash = null;
    target.line = null;

    // Removing each listener stops the views from holding the listener objects, which refer to
    // both this binding and the target, once the screen is unbound.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    sumView.setOnClickListener(null);
    sumView = null;
    returnCashView.setOnClickListener(null);
    returnCashView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;

    this.target = null;
  }
}
