/*
 * Rental-button click handler for a TimeHomeRentalDialogFragment: it drops repeated clicks, then
 * either opens a confirmation dialog or submits the order directly.
 */
package cn.solvavan.app.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.solvavan.app.util.AppUtils;

class RentalButtonClickListener implements View.OnClickListener{
    final TimeHomeRentalDialogFragment  fragment;
    RentalButtonClickListener(TimeHomeRentalDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Repeat detection is keyed on the id of the home fragment's btnRentalCar; a personalFlag
        // of "1" goes through showConfirmRentDialog.
        boolean repeatedClick = AppUtils.isRepeatedClick(fragment.carPresenter.getHomeFragment().btnRentalCar.getId());
        if(repeatedClick)return;
        if(TextUtils.equals(fragment.personalFlag, "1")){
            fragment.showConfirmRentDialog();
        }else{
            fragment.submitOrder();
        }

    }
}
