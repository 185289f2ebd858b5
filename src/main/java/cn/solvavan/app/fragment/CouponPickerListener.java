/*
 * Saves the coupon chosen in the picker on CouponListDialogFragment. The chosen entity and its
 * display text are both stored, and isListMode is set true on every selection.
 */
package cn.solvavan.app.fragment;

import cn.solvavan.app.bean.CouponListBean;
import cn.solvavan.app.widget.CouponPickerView;

class CouponPickerListener implements CouponPickerView.OnSelectListener {
    final CouponListDialogFragment fragment;

    CouponPickerListener(CouponListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String content, CouponListBean.DataEntity.ListEntity selectedEntity) {
        fragment.isListMode = true;
        fragment.selectedEntity = selectedEntity;
        fragment.selectedText = content;
    }
}
