/*
 * Debounced click listener that forwards each accepted click to the invoice activity's
 * applayVoice().
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyVoiceClickListener extends DebouncingOnClickListener {
    final ApplyInvoiceActivity_ViewBinding binding;
    final ApplyInvoiceActivity activity;
    ApplyVoiceClickListener(ApplyInvoiceActivity_ViewBinding binding, ApplyInvoiceActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View v) {
        activity.applayVoice();
    }
}
