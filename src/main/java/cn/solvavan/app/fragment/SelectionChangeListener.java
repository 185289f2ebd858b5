/*
 * Keeps the fragment's selectedServiceIds in step with one row's switch: checking adds the item's
 * id and unchecking removes it.
 */
package cn.solvavan.app.fragment;

import android.widget.CompoundButton;

import cn.solvavan.app.bean.GetCanCarListBean;

class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {
    final DriverInsuranceAdapter adapter;
    final GetCanCarListBean.ServiceEnty serviceEnty;

    SelectionChangeListener(DriverInsuranceAdapter adapter, GetCanCarListBean.ServiceEnty serviceEnty) {
        this.adapter = adapter;
        this.serviceEnty = serviceEnty;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The id comes from the item captured at bind time, not from buttonView, so each listener
        // only touches its own item.
        String id = serviceEnty.getId();
        if (isChecked) {
            // The contains check stops the same id being added twice by repeated checks.
            if (!adapter.fragment.selectedServiceIds.contains(id)) {
                adapter.fragment.selectedServiceIds.add(id);
            }
        } else {
            if (adapter.fragment.selectedServiceIds.contains(id)) {
                adapter.fragment.selectedServiceIds.remove(id);
            }
        }
    }
}
