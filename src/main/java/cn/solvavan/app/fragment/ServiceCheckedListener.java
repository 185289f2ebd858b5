/*
 * Check-change listener for one service entry in a ServiceInsuranceAdapter row; it makes that
 * entry the owning fragment's selectedInsurance.
 */
package cn.solvavan.app.fragment;

import android.widget.CompoundButton;

import cn.solvavan.app.bean.GetCanCarListBean;

class  ServiceCheckedListener implements CompoundButton.OnCheckedChangeListener{
    final ServiceInsuranceAdapter adapter;
    final GetCanCarListBean.ServiceEnty enty;

    ServiceCheckedListener(ServiceInsuranceAdapter adapter,GetCanCarListBean.ServiceEnty serviceEnty){
        this.adapter = adapter;
        this.enty = serviceEnty;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on every change regardless of isChecked, and the adapter refresh then redraws its
        // rows against the new selection.
        adapter.fragment.selectedInsurance = enty;
        adapter.notifyDataSetChanged();

    }
}
