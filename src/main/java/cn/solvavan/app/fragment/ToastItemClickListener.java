/*
 * Item click listener that makes the fragment show a toast of the clicked position, for example
 * "3" for position 3.
 */
package cn.solvavan.app.fragment;

import android.view.View;
import android.widget.AdapterView;

class ToastItemClickListener implements AdapterView.OnItemClickListener {
    final TimeHomeRentalDialogFragment fragment;

    ToastItemClickListener(TimeHomeRentalDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(
            AdapterView<?> parent, View view, int position, long id) {
        fragment.toast(position + "");
    }
}
