/*
 * Connects UserInfoTokenActivity's views to its fields and attaches its click handlers. The
 * constructor looks up every required view by id, casts it and assigns it to the target. For four
 * views it also installs a listener built from this binding and the target, and it keeps those
 * views in private fields. unbind clears the target's fields, detaches the four listeners and
 * drops the target. This order matters: the saved view references are needed to remove the
 * listeners, so after unbind no listener still points at the activity.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;

public class UserInfoTokenActivity_ViewBinding<T extends UserInfoTokenActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields exist only so that unbind can reach the clickable views and remove their
   * listeners.
   */
  private View tvComitView;

  private View rlUpUserCarImgView;

  private View rlUpUserTokenImgView;

  private View rlUpUserImgView;

  @UiThread
  public UserInfoTokenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A single local is reused for each clickable view: it is found once, cast into the target
    // field, saved, and given its listener.
    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearableEditText.class);
    target.etUserNum = Utils.findRequiredViewAsType(source, R.id.et_user_num, "field 'etUserNum'", ClearableEditText.class);
    target.tvUpUserCarImg = Utils.findRequiredViewAsType(source, R.id.tv_up_user_car_img, "field 'tvUpUserCarImg'", TextView.class);
    target.tvUpUserTokenImg = Utils.findRequiredViewAsType(source, R.id.tv_up_user_token_img, "field 'tvUpUserTokenImg'", TextView.class);
    // The description mentions both the field and a method name so that a missing view produces an
    // error naming both.
    view = Utils.findRequiredView(source, R.id.tv_comit, "field 'tvComit' and method 'comitPhoto'");
    target.tvComit = Utils.castView(view, R.id.tv_comit, "field 'tvComit'", TextView.class);
    tvComitView = view;
    view.setOnClickListener(new CommitPhotoClickListener(this, target));
    target.ivCarCard = Utils.findRequiredViewAsType(source, R.id.iv_car_card, "field 'ivCarCard'", ImageView.class);
    target.ivUserCard = Utils.findRequiredViewAsType(source, R.id.iv_user_card, "field 'ivUserCard'", ImageView.class);
    // The layout id here is iv_user_papers, but the target field it fills is ivUserInfoCard.
    target.ivUserInfoCard = Utils.findRequiredViewAsType(source, R.id.iv_user_papers, "field 'ivUserInfoCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_up_user_car_img, "field 'rlUpUserCarImg' and method 'setSelectPhoto'");
    target.rlUpUserCarImg = Utils.castView(view, R.id.rl_up_user_car_img, "field 'rlUpUserCarImg'", RelativeLayout.class);
    rlUpUserCarImgView = view;
    view.setOnClickListener(new SelectPhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_up_user_token_img, "field 'rlUpUserTokenImg' and method 'setUserSelectPhoto'");
    target.rlUpUserTokenImg = Utils.castView(view, R.id.rl_up_user_token_img, "field 'rlUpUserTokenImg'", RelativeLayout.class);
    rlUpUserTokenImgView = view;
    view.setOnClickListener(new UserSelectPhotoClickListener(this, target));
    target.tv_bg_drive_papers = Utils.findRequiredViewAsType(source, R.id.tv_bg_drive_papers, "field 'tv_bg_drive_papers'", TextView.class);
    target.tv_bg_user_and_papers = Utils.findRequiredViewAsType(source, R.id.tv_bg_user_and_papers, "field 'tv_bg_user_and_papers'", TextView.class);
    target.tv_bg_user_papers = Utils.findRequiredViewAsType(source, R.id.tv_bg_user_papers, "field 'tv_bg_user_papers'", TextView.class);
    target.tv_up_user_img = Utils.findRequiredViewAsType(source, R.id.tv_up_user_img, "field 'tv_up_user_img'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_up_user_img, "field 'rl_up_user_img' and method 'setUserInfoPhoto'");
    target.rl_up_user_img = Utils.castView(view, R.id.rl_up_user_img, "field 'rl_up_user_img'", RelativeLayout.class);
    rlUpUserImgView = view;
    view.setOnClickListener(new PhotoClickListener(this, target));
    // The invite code is bound as a ClearableEditText here, so the layout must provide that type
    // under this id.
    target.registInviteCode = Utils.findRequiredViewAsType(source, R.id.regist_invite_code, "field 'registInviteCode'", ClearableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails right away.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUserName = null;
    target.etUserNum = null;
    target.tvUpUserCarImg = null;
    target.tvUpUserTokenImg = null;
    target.tvComit = null;
    target.ivCarCard = null;
    target.ivUserCard = null;
    target.ivUserInfoCard = null;
    target.rlUpUserCarImg = null;
    target.rlUpUserTokenImg = null;
    target.tv_bg_drive_papers = null;
    target.tv_bg_user_and_papers = null;
    target.tv_bg_user_papers = null;
    target.tv_up_user_img = null;
    target.rl_up_user_img = null;
    target.registInviteCode = null;

    // Setting each listener to null drops the listener's hold on the binding and the target before
    // the saved views are forgotten.
    tvComitView.setOnClickListener(null);
    tvComitView = null;
    rlUpUserCarImgView.setOnClickListener(null);
    rlUpUserCarImgView = null;
    rlUpUserTokenImgView.setOnClickListener(null);
    rlUpUserTokenImgView = null;
    rlUpUserImgView.setOnClickListener(null);
    rlUpUserImgView = null;

    this.target = null;
  }
}
