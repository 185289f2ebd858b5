/*
 * Connects a NumDialogFragment to its inflated layout. The constructor looks up each view by id,
 * assigns it to the fragment's field, and wires the half-screen view to dismissDialog and the
 * confirm text to comitSelectedContent; unbind reverses this.
 */
package cn.solvavan.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.solvavan.app.widget.NumPickView;
import cn.feezu.exiangxing.R;

public class NumDialogFragment_ViewBinding<T extends NumDialogFragment> implements Unbinder {
  protected T target;

  private View viewHalfView;

  private View tvParkComitView;

  @UiThread
  public NumDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so the layout must contain all
    // four ids.
    view = Utils.findRequiredView(source, R.id.view_half, "field 'viewHalf' and method 'dismissDialog'");
    target.viewHalf = view;
    viewHalfView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before its posted
    // re-enable runs, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_park_comit, "field 'tvParkComit' and method 'comitSelectedContent'");
    target.tvParkComit = Utils.castView(view, R.id.tv_park_comit, "field 'tvParkComit'", TextView.class);
    tvParkComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comitSelectedContent(v);
      }
    });
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    target.pickView = Utils.findRequiredViewAsType(source, R.id.pick_view, "field 'pickView'", NumPickView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is cleared only at the end of the first one; removing
    // the listeners drops the views' references to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.viewHalf = null;
    target.tvParkComit = null;
    target.lineview = null;
    target.pickView = null;

    viewHalfView.setOnClickListener(null);
    viewHalfView = null;
    tvParkComitView.setOnClickListener(null);
    tvParkComitView = null;

    this.target = null;
  }
}
