/*
 * Binds ReturnAreaActivity's map view and close image, and sends close clicks to a
 * ReturnAreaClickListener that holds this binding and the activity. unbind reverses both steps and
 * clears the target, so a second unbind throws IllegalStateException.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.baidu.mapapi.map.MapView;

public class ReturnAreaActivity_ViewBinding<T extends ReturnAreaActivity> implements Unbinder {
  protected T target;

  private View closeView;

  @UiThread
  public ReturnAreaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Both required-view lookups throw if the id is missing from the layout.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
    closeView =
        Utils.findRequiredView(source, R.id.iv_close_map, "method 'onClick'");
    closeView.setOnClickListener(new ReturnAreaClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
