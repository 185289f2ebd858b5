/*
 * Wires a CityDialogFragment's views to its fields and click handlers, and undoes that wiring in
 * unbind. The constructor looks up four required views in the given root and stores them on the
 * target. Debounced listeners forward taps on the half-screen area to dismissDialog, and taps on
 * the commit text to comitSelectedContent along with the tapped view. The two clickable views are
 * also kept in private fields so unbind can clear their listeners.
 */
package cn.solvavan.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solvavan.app.widget.CityPickerView;
import cn.feezu.exiangxing.R;

public class CityDialogFragment_ViewBinding<T extends CityDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept here as well as on the target, because unbind nulls the target's fields before it removes
   * this view's listener.
   */
  private View viewHalfRef;

  private View commitRef;

  @UiThread
  public CityDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_half, "field 'viewHalf' and method 'dismissDialog'");
    target.viewHalf = view;
    viewHalfRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_park_comit, "field 'tvParkComit' and method 'comitSelectedContent'");
    target.tvParkComit = Utils.castView(view, R.id.tv_park_comit, "field 'tvParkComit'", TextView.class);
    commitRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comitSelectedContent(p0);
      }
    });
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    target.pickView = Utils.findRequiredViewAsType(source, R.id.pick_view, "field 'pickView'", CityPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewHalf = null;
    target.tvParkComit = null;
    target.lineview = null;
    target.pickView = null;

    viewHalfRef.setOnClickListener(null);
    viewHalfRef = null;
    commitRef.setOnClickListener(null);
    commitRef = null;

    this.target = null;
  }
}
