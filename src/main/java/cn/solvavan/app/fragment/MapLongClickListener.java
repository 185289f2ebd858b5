/*
 * On a long press of its view, uploads the app log through LogUploader. It returns false, so the
 * long press stays unconsumed.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import cn.solvavan.app.util.LogUploader;

class MapLongClickListener implements View.OnLongClickListener {
    final BaseHomeRentalFragment fragment;

    MapLongClickListener(BaseHomeRentalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        LogUploader.uploadLog();
        return false;
    }
}
