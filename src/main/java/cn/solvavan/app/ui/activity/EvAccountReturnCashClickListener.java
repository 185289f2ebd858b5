/*
 * Butter Knife listener for the EV account return-cash control: after DebouncingOnClickListener
 * filters rapid repeat clicks, each remaining click calls returnCash on the target activity.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class EvAccountReturnCashClickListener extends DebouncingOnClickListener {
        final EvAccountActivity_ViewBinding binding;
        final EvAccountActivity target;

        EvAccountReturnCashClickListener(EvAccountActivity_ViewBinding binding, EvAccountActivity target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.returnCash();
        }
    }
