package cn.solvavan.app.widget;

import android.view.View;

/**
 * The drop-down arrow opens the popup list under the field.
 */
class PopArrowClickListener implements View.OnClickListener {
    final ChangableEditText owner;

    PopArrowClickListener(ChangableEditText owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.popupWindow != null) {
            owner.popupWindow.showAsDropDown(owner);
        }
    }
}
