/*
 * Connects UserInfoTokenActivity2's five view fields to the views in its layout and releases them
 * later. The constructor looks up each required view by id and assigns it to the target's field,
 * and unbind sets those fields back to null. The target reference is cleared at the end of unbind,
 * so a second call throws.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class UserInfoTokenActivity2_ViewBinding<T extends UserInfoTokenActivity2> implements Unbinder {
  protected T target;

  @UiThread
  public UserInfoTokenActivity2_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted string names the field in that error.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", TextView.class);
    target.etUserNum = Utils.findRequiredViewAsType(source, R.id.et_user_num, "field 'etUserNum'", TextView.class);
    target.registInviteCode = Utils.findRequiredViewAsType(source, R.id.regist_invite_code, "field 'registInviteCode'", TextView.class);
    target.ivCarCard = Utils.findRequiredViewAsType(source, R.id.iv_car_card, "field 'ivCarCard'", ImageView.class);
    target.ivUserPapers = Utils.findRequiredViewAsType(source, R.id.iv_user_papers, "field 'ivUserPapers'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUserName = null;
    target.etUserNum = null;
    target.registInviteCode = null;
    target.ivCarCard = null;
    target.ivUserPapers = null;

    this.target = null;
  }
}
