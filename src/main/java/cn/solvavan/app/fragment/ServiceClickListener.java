/*
 * Click listener bound to one service entry of a ServiceInsuranceAdapter; a click has the
 * adapter's fragment show that entry's insurance details through showInsuranceInfo.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import cn.solvavan.app.bean.GetCanCarListBean;

class ServiceClickListener implements View.OnClickListener{
    final ServiceInsuranceAdapter adapter;
    final GetCanCarListBean.ServiceEnty enty;
    ServiceClickListener(ServiceInsuranceAdapter adapter,GetCanCarListBean.ServiceEnty serviceEnty){
        this.adapter = adapter;
        this.enty = serviceEnty;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.showInsuranceInfo(enty);
    }
}
