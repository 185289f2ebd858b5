/*
 * Shows car categories in the image gallery by giving it each category's image URL; loading,
 * sizing and row count are handled by ImageGalleryAdapter.
 */
package cn.solvavan.app.adapter;

import android.content.Context;

import cn.solvavan.app.bean.GetCanCarListBean;

import java.util.List;

/**
 * 车辆类型适配器
 */

public class CarCategoryAdapter extends ImageGalleryAdapter<GetCanCarListBean.DataBean.ListBean> {

    public CarCategoryAdapter(Context context, List<GetCanCarListBean.DataBean.ListBean> items) {
        super(context, items);
    }

    @Override
    public String getImageUrl(GetCanCarListBean.DataBean.ListBean item) {
        return item.getCategoryImg();
    }
}
