/*
 * Connects a TimeHomeRentalDialogFragment to its layout using ButterKnife's Utils. The constructor
 * finds each required view under source by id, checks its type and stores it in a field of target.
 * It also hooks click listeners onto two of those views. unbind reverses this: it nulls every
 * bound field, removes the two listeners and drops target. A binding can be unbound only once, and
 * both methods are marked to run on the UI thread.
 */
package cn.solvavan.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvavan.app.widget.EVListView;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.gallery.GalleryFlow;

public class TimeHomeRentalDialogFragment_ViewBinding<T extends TimeHomeRentalDialogFragment> implements Unbinder {
  /**
   * Set to null by unbind; the null check at the start of unbind depends on it.
   */
  protected T target;

  /**
   * Saved so unbind can still reach this view after the target's field has been nulled.
   */
  private View viewRlActView;

  private View viewIvSlideClose;

  @UiThread
  public TimeHomeRentalDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.galleryTime = Utils.findRequiredViewAsType(source, R.id.gallery_time, "field 'galleryTime'", GalleryFlow.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvCarLocation = Utils.findRequiredViewAsType(source, R.id.tv_car_location, "field 'tvCarLocation'", TextView.class);
    target.tvBatteryLife = Utils.findRequiredViewAsType(source, R.id.tv_battery_life, "field 'tvBatteryLife'", TextView.class);
    target.tvDistanceHow = Utils.findRequiredViewAsType(source, R.id.tv_distance_how, "field 'tvDistanceHow'", TextView.class);
    target.tvDistanceWalk = Utils.findRequiredViewAsType(source, R.id.tv_distance_walk, "field 'tvDistanceWalk'", TextView.class);
    target.tvCarColorRental = Utils.findRequiredViewAsType(source, R.id.tv_car_color_rental, "field 'tvCarColorRental'", TextView.class);
    // viewAct is bound as a plain View with no type check, as are rlSendCarLine, insureLine and
    // serviceLine below.
    target.viewAct = Utils.findRequiredView(source, R.id.view_act, "field 'viewAct'");
    target.tvAct = Utils.findRequiredViewAsType(source, R.id.tv_act, "field 'tvAct'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGongliPrice = Utils.findRequiredViewAsType(source, R.id.tv_gongli_price, "field 'tvGongliPrice'", TextView.class);
    // Found once as a plain View so that the same object is cast for the field, saved for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_act_view, "field 'rlActView' and method 'onClickFee'");
    target.rlActView = Utils.castView(view, R.id.rl_act_view, "field 'rlActView'", RelativeLayout.class);
    viewRlActView = view;
    // The listener is built from this binding and the target.
    view.setOnClickListener(new FeeClickListener(this, target));
    target.rlSendCarLine = Utils.findRequiredView(source, R.id.rl_send_car_line, "field 'rlSendCarLine'");
    target.tvEnterpriseAccount = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_account, "field 'tvEnterpriseAccount'", TextView.class);
    target.switchEnterpriseAccount = Utils.findRequiredViewAsType(source, R.id.switch_enterprise_account, "field 'switchEnterpriseAccount'", SwitchCompat.class);
    target.rlQy = Utils.findRequiredViewAsType(source, R.id.rl_qy, "field 'rlQy'", RelativeLayout.class);
    target.listScrollView = Utils.findRequiredViewAsType(source, R.id.list_scrollView, "field 'listScrollView'", ScrollView.class);
    target.ivSlideImage = Utils.findRequiredViewAsType(source, R.id.iv_slide_image, "field 'ivSlideImage'", ImageView.class);
    // Same pattern as rlActView: one lookup serves the field, the saved reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_slide_close, "field 'ivSlideClose' and method 'onClick'");
    target.ivSlideClose = Utils.castView(view, R.id.iv_slide_close, "field 'ivSlideClose'", ImageView.class);
    viewIvSlideClose = view;
    view.setOnClickListener(new OnClickDelegateListener(this, target));
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_round, "field 'topView'", ImageView.class);
    target.insuranceView = Utils.findRequiredViewAsType(source, R.id.lv_insurance, "field 'insuranceView'", EVListView.class);
    target.insureLine = Utils.findRequiredView(source, R.id.line_insurance, "field 'insureLine'");
    target.serviceView = Utils.findRequiredViewAsType(source, R.id.lv_service, "field 'serviceView'", EVListView.class);
    target.serviceLine = Utils.findRequiredView(source, R.id.line_service, "field 'serviceLine'");
    target.residueTitleView = Utils.findRequiredViewAsType(source, R.id.tv_residue_title, "field 'residueTitleView'", TextView.class);
    target.activityContentView = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'activityContentView'", TextView.class);
    target.parkNameView = Utils.findRequiredViewAsType(source, R.id.tv_car_park, "field 'parkNameView'", TextView.class);
    target.owerNameView = Utils.findRequiredViewAsType(source, R.id.tv_car_ower_name, "field 'owerNameView'", TextView.class);
    target.ownerPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_car_ower_phone, "field 'ownerPhoneName'", TextView.class);
    target.rentTimeView = Utils.findRequiredViewAsType(source, R.id.tv_car_rentTime, "field 'rentTimeView'", TextView.class);
    target.penaltyView = Utils.findRequiredViewAsType(source, R.id.tv_car_penalty, "field 'penaltyView'", TextView.class);
    target.priceArrowView = Utils.findRequiredViewAsType(source, R.id.iv_price_arrow, "field 'priceArrowView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the fragment no longer references any bound view.
    target.galleryTime = null;
    target.tvCarModel = null;
    target.tvCarLocation = null;
    target.tvBatteryLife = null;
    target.tvDistanceHow = null;
    target.tvDistanceWalk = null;
    target.tvCarColorRental = null;
    target.viewAct = null;
    target.tvAct = null;
    target.tvPrice = null;
    target.tvGongliPrice = null;
    target.rlActView = null;
    target.rlSendCarLine = null;
    target.tvEnterpriseAccount = null;
    target.switchEnterpriseAccount = null;
    target.rlQy = null;
    target.listScrollView = null;
    target.ivSlideImage = null;
    target.ivSlideClose = null;
    target.topView = null;
    target.insuranceView = null;
    target.insureLine = null;
    target.serviceView = null;
    target.serviceLine = null;
    target.residueTitleView = null;
    target.activityContentView = null;
    target.parkNameView = null;
    target.owerNameView = null;
    target.ownerPhoneName = null;
    target.rentTimeView = null;
    target.penaltyView = null;
    target.priceArrowView = null;

    // Listeners are removed through the saved references, because the target's fields are already
    // null at this point.
    viewRlActView.setOnClickListener(null);
    viewRlActView = null;
    viewIvSlideClose.setOnClickListener(null);
    viewIvSlideClose = null;

    // Cleared last, so any later unbind reaches the exception above.
    this.target = null;
  }
}
