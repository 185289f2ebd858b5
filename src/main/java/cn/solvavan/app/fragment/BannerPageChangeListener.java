/*
 * Keeps the advert dialog's title in step with the banner. On each page change it looks up that
 * page's advert and shows its image caption.
 */
package cn.solvavan.app.fragment;

import cn.solvavan.app.bean.AdveriseBean;

import com.zalleria.library.view.gallery.BannerLayout;

class BannerPageChangeListener implements BannerLayout.OnPageChangeListener {
    final AdversimentDialog dialog;

    BannerPageChangeListener(AdversimentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageChangeListener(int currentPage) {
        // The checks on the list, the entry and the title view turn a null into a silent no-op.
        // The index itself is not range-checked before get.
        if (dialog.adverts != null) {
            AdveriseBean.DataBean.ListBean listBean = (AdveriseBean.DataBean.ListBean) dialog.adverts.get(currentPage);
            if (listBean != null) {
                if (dialog.tvTitle != null) {
                    dialog.tvTitle.setText(listBean.getImagesCaption());
                }
            }
        }

    }
}
