/*
 * Wires BaseHomeRentalFragment's view fields to the map home layout, looked up by id. Four of the
 * views also get click listeners: rl_has_order, iv_close_map, rl_adress and iv_title_left. Each
 * listener is given this binding and the target. The binding keeps its own reference to those four
 * views so that unbind can remove their listeners after the target's fields have been cleared.
 * Construction must happen once per inflated view, and unbind at most once.
 */
package cn.solvavan.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.baidu.mapapi.map.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BaseHomeRentalFragment_ViewBinding<T extends BaseHomeRentalFragment> implements Unbinder {
  protected T target;

  /**
   * These four fields exist only so unbind can reach the clickable views after target's fields are
   * nulled.
   */
  private View rlHasOrderView;

  private View ivCloseMapView;

  private View rlAdressView;

  private View leftTitleBtnView;

  @UiThread
  public BaseHomeRentalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, which is why each one is copied into its own field
    // before the next lookup.
    View view;
    target.btnShowLocation = Utils.findRequiredViewAsType(source, R.id.btn_show_location, "field 'btnShowLocation'", ImageButton.class);
    target.btnShowCharge = Utils.findRequiredViewAsType(source, R.id.btn_show_charge, "field 'btnShowCharge'", ImageButton.class);
    target.tvRentalCar = Utils.findRequiredViewAsType(source, R.id.tv_rental_car, "field 'tvRentalCar'", Button.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Clickable views use findRequiredView plus castView instead of findRequiredViewAsType,
    // because the raw view is also needed for the listener. The description string names both the
    // field and the handler method for error messages.
    view = Utils.findRequiredView(source, R.id.rl_has_order, "field 'rlHasOrder' and method 'onOrderClick'");
    target.rlHasOrder = Utils.castView(view, R.id.rl_has_order, "field 'rlHasOrder'", LinearLayout.class);
    rlHasOrderView = view;
    // The listener is constructed with both the binding and the target, so it holds the fragment
    // until unbind clears it.
    view.setOnClickListener(new OrderClickListener(this, target));
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.flContentMap = Utils.findRequiredViewAsType(source, R.id.fl_content_map, "field 'flContentMap'", FrameLayout.class);
    target.llViewMap = Utils.findRequiredViewAsType(source, R.id.ll_view_map, "field 'llViewMap'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_map, "field 'ivCloseMap' and method 'onClickClose'");
    target.ivCloseMap = Utils.castView(view, R.id.iv_close_map, "field 'ivCloseMap'", ImageView.class);
    ivCloseMapView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.dragview = Utils.findRequiredViewAsType(source, R.id.dragview, "field 'dragview'", LinearLayout.class);
    target.ivSelectedPosition = Utils.findRequiredViewAsType(source, R.id.iv_selected_position, "field 'ivSelectedPosition'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
    target.llBottomBtnLoc = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_loc, "field 'llBottomBtnLoc'", LinearLayout.class);
    target.btnRentalCar = Utils.findRequiredViewAsType(source, R.id.btn_rental_car, "field 'btnRentalCar'", Button.class);
    target.btnPreMoney = Utils.findRequiredViewAsType(source, R.id.btn_pre_money, "field 'btnPreMoney'", Button.class);
    target.llBtnCotainer = Utils.findRequiredViewAsType(source, R.id.ll_btn_cotainer, "field 'llBtnCotainer'", LinearLayout.class);
    target.tvAdressLocation = Utils.findRequiredViewAsType(source, R.id.tv_adress_location, "field 'tvAdressLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_adress, "field 'rlAdress' and method 'addressClick'");
    target.rlAdress = Utils.castView(view, R.id.rl_adress, "field 'rlAdress'", RelativeLayout.class);
    rlAdressView = view;
    view.setOnClickListener(new AddressClickListener(this, target));
    target.bMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bMapView'", MapView.class);
    // Some field names do not follow their ids; for example, modelView binds tv_car_model and
    // lbView binds iv_location_bottom.
    target.modelView = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'modelView'", TextView.class);
    target.lbView = Utils.findRequiredViewAsType(source, R.id.iv_location_bottom, "field 'lbView'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'leftTitleBtn' and method 'leftTitleClick'");
    target.leftTitleBtn = Utils.castView(view, R.id.iv_title_left, "field 'leftTitleBtn'", ImageView.class);
    leftTitleBtnView = view;
    view.setOnClickListener(new LeftTitleClickListener(this, target));
    target.btnShowCarList = Utils.findRequiredViewAsType(source, R.id.btn_show_carlist, "field 'btnShowCarList'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is already null on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnShowLocation = null;
    target.btnShowCharge = null;
    target.tvRentalCar = null;
    target.tvCarInfo = null;
    target.tvOrderStatus = null;
    target.tvPrice = null;
    target.rlHasOrder = null;
    target.rlItem = null;
    target.flContentMap = null;
    target.llViewMap = null;
    target.ivCloseMap = null;
    target.slidingLayout = null;
    target.dragview = null;
    target.ivSelectedPosition = null;
    target.ivTitle = null;
    target.llBottomBtnLoc = null;
    target.btnRentalCar = null;
    target.btnPreMoney = null;
    target.llBtnCotainer = null;
    target.tvAdressLocation = null;
    target.rlAdress = null;
    target.bMapView = null;
    target.modelView = null;
    target.lbView = null;
    target.titleLayout = null;
    target.leftTitleBtn = null;
    target.btnShowCarList = null;

    // Listeners are removed before the view references are dropped. Otherwise the views would keep
    // the listener objects, and through them the fragment, alive.
    rlHasOrderView.setOnClickListener(null);
    rlHasOrderView = null;
    ivCloseMapView.setOnClickListener(null);
    ivCloseMapView = null;
    rlAdressView.setOnClickListener(null);
    rlAdressView = null;
    leftTitleBtnView.setOnClickListener(null);
    leftTitleBtnView = null;

    this.target = null;
  }
}
