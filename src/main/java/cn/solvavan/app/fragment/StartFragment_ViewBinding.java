/*
 * Looks up StartFragment's advertisement image, go button, register layout and single-splash
 * layout by id and assigns them to its fields, throwing if an id is missing or the view has
 * another type. unbind nulls all four fields.
 */
package cn.solvavan.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class StartFragment_ViewBinding<T extends StartFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StartFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivAverse = Utils.findRequiredViewAsType(source, R.id.iv_averse, "field 'ivAverse'", ImageView.class);
    target.btnComitGo = Utils.findRequiredViewAsType(source, R.id.btn_comit_go, "field 'btnComitGo'", Button.class);
    target.rlRegister = Utils.findRequiredViewAsType(source, R.id.rl_register, "field 'rlRegister'", RelativeLayout.class);
    target.oneSplash = Utils.findRequiredViewAsType(source, R.id.one_splash, "field 'oneSplash'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target is cleared only at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivAverse = null;
    target.btnComitGo = null;
    target.rlRegister = null;
    target.oneSplash = null;

    this.target = null;
  }
}
