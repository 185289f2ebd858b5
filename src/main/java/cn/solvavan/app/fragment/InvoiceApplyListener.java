/*
 * Debounced click listener that forwards each accepted click to InvoiceFragment.applyInvoice and
 * ignores the clicked view; the binding reference is only stored.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvoiceApplyListener extends DebouncingOnClickListener {
  final InvoiceFragment_ViewBinding binding;

  final InvoiceFragment fragment;

  InvoiceApplyListener(InvoiceFragment_ViewBinding binding, InvoiceFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.applyInvoice();
  }
}
