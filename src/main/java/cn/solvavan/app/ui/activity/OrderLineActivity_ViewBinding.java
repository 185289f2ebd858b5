/*
 * Finds the map view and the sliding panel by id and stores them in the activity's fields. It also
 * wires the close icon to a click listener that is built with the target. unbind clears these
 * fields, removes the click listener and drops the target, so a second call throws.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.baidu.mapapi.map.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class OrderLineActivity_ViewBinding<T extends OrderLineActivity> implements Unbinder {
  protected T target;

  private View viewIvCloseMap;

  @UiThread
  public OrderLineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
    target.panelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'panelLayout'", SlidingUpPanelLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_map, "method 'closeView'");
    viewIvCloseMap = view;
    // The view is kept in a field so that unbind can remove the listener.
    view.setOnClickListener(new CloseViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so calling it twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.panelLayout = null;

    viewIvCloseMap.setOnClickListener(null);
    viewIvCloseMap = null;

    this.target = null;
  }
}
