/*
 * Forwards debounced clicks on a credit recharge view to the activity's onClick;
 * DebouncingOnClickListener drops clicks that come right after an accepted one, so a quick double
 * tap triggers it once.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class CreditRechargeButtonClickListener extends DebouncingOnClickListener {
        final CreditRechargeActivity_ViewBinding binding;
        final CreditRechargeActivity target;

        CreditRechargeButtonClickListener(CreditRechargeActivity_ViewBinding binding, CreditRechargeActivity target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onClick();
        }
    }
