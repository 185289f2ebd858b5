/*
 * Stores the city the picker reports on CityDialogFragment. It sets hasSelectedCity to true
 * together with selectedCity, and the display text passed in is not kept.
 */
package cn.solvavan.app.fragment;

import cn.solvavan.app.bean.CityBean;
import cn.solvavan.app.widget.CityPickerView;

class CityPickerListener implements CityPickerView.OnSelectListener {
    final CityDialogFragment fragment;

    CityPickerListener(CityDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(String content, CityBean.DataEntity.ListEntity entity) {
        fragment.hasSelectedCity = true;
        fragment.selectedCity = entity;
    }
}
