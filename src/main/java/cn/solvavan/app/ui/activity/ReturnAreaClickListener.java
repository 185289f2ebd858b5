/*
 * Debounced Butter Knife listener for the return area screen's bound view; each click that
 * survives DebouncingOnClickListener's repeat filter calls the target's no-argument onClick.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class ReturnAreaClickListener extends DebouncingOnClickListener {
        final ReturnAreaActivity_ViewBinding binding;
        final ReturnAreaActivity target;

        ReturnAreaClickListener(ReturnAreaActivity_ViewBinding binding, ReturnAreaActivity target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onClick();
        }
    }
