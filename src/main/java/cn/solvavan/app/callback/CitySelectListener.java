/*
 * Callback that receives the list entry chosen from a CityBean.
 */
package cn.solvavan.app.callback;

import cn.solvavan.app.bean.CityBean;

public interface CitySelectListener {
    void onCitySelected(CityBean.DataEntity.ListEntity listEntity);
}
