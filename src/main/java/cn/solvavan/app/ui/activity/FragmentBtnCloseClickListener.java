/*
 * Forwards each click that passes the ButterKnife debouncing base class to the order detail
 * fragment's onClick, handing over the clicked view.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentBtnCloseClickListener extends DebouncingOnClickListener {
  final OrderDetailFragment_ViewBinding binding;
  final OrderDetailFragment fragment;

  FragmentBtnCloseClickListener(OrderDetailFragment_ViewBinding binding, OrderDetailFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
