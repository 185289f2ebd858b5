/*
 * Debounced click listener for the member pay button; each click that passes
 * DebouncingOnClickListener's repeat-click filter calls onPay on the MemberPayActivity target.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class MemberPayButtonClickListener extends DebouncingOnClickListener {
        final MemberPayActivity_ViewBinding binding;
        final MemberPayActivity target;

        MemberPayButtonClickListener(MemberPayActivity_ViewBinding binding, MemberPayActivity target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onPay();
        }
    }
