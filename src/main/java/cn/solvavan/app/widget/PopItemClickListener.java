package cn.solvavan.app.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row picked in the popup list goes into the field, and the popup closes.
 */
class PopItemClickListener implements AdapterView.OnItemClickListener {
    final ChangableEditText owner;

    PopItemClickListener(ChangableEditText owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.input.setText(owner.popItems.get(position));
        owner.popupWindow.dismiss();
    }
}
