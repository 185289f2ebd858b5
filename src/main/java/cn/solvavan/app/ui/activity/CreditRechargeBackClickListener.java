/*
 * Butter Knife click listener for the credit recharge back control; DebouncingOnClickListener
 * suppresses a click that follows right after an accepted one, and each accepted click calls
 * target.onBack.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class CreditRechargeBackClickListener extends DebouncingOnClickListener {
        final CreditRechargeActivity_ViewBinding binding;
        final CreditRechargeActivity target;

        CreditRechargeBackClickListener(CreditRechargeActivity_ViewBinding binding, CreditRechargeActivity target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onBack();
        }
    }
