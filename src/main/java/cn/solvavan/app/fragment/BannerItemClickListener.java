/*
 * Opens the link of a tapped banner advert in WebActivity. A null or empty link makes the tap do
 * nothing.
 */
package cn.solvavan.app.fragment;

import android.text.TextUtils;

import cn.solvavan.app.bean.AdveriseBean;
import cn.solvavan.app.ui.activity.WebActivity;

import com.zalleria.library.view.gallery.BannerLayout;

class BannerItemClickListener implements BannerLayout.OnBannerItemClickListener {
    final AdversimentDialog dialog;

    BannerItemClickListener(AdversimentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        // The tapped position is used directly as an index into dialog.adverts, so banner pages
        // must line up one-to-one with that list.
        String imgLink = ((AdveriseBean.DataBean.ListBean) dialog.adverts.get(position)).getImglink();
        if (!TextUtils.isEmpty(imgLink)) {
            WebActivity.open(dialog.getActivity(), imgLink);
        }
    }
}
