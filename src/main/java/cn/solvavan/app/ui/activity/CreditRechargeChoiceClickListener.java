/*
 * Row click listener for the recharge choice list: a click records the position captured at
 * construction as the activity's selectedIndex.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

    class CreditRechargeChoiceClickListener implements View.OnClickListener {
        final CreditRechargeActivity.CreditRechargeAdapter adapter;
        final int position;

        CreditRechargeChoiceClickListener(CreditRechargeActivity.CreditRechargeAdapter adapter,int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            this.adapter.activity.selectedIndex = this.position;
            // notifyDataSetChanged makes the list rebind its rows so they can reflect the new
            // selectedIndex.
            this.adapter.notifyDataSetChanged();
        }
    }
