/*
 * View click listener holding a TimeHomeRentalDialogFragment; on click it reads the fragment's
 * currently selected car.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import cn.solvavan.app.bean.GetCanCarListBean;

class  ServiceBeanClickListener implements  View.OnClickListener{
    final TimeHomeRentalDialogFragment fragment;
    ServiceBeanClickListener( TimeHomeRentalDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        GetCanCarListBean.DataBean.ListBean listBean = fragment.selectedCar;
    }
}
