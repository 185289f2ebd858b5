/*
 * Loads each banner image for StartActivity with Glide and picks the load listener from the
 * advertisement count.
 */
package cn.solvavan.app.ui.activity;

import android.widget.ImageView;

import cn.solvavan.app.util.GlideImageLoader;

import com.zalleria.library.view.gallery.BannerLayout;

class StartBannerImageLoader implements BannerLayout.OnImageListener {
    final StartActivity activity;

    StartBannerImageLoader(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetImage(String imageUrl, ImageView imageView, int position) {
        // Exactly one advertisement uses SingleBannerImageRequestListener and any other count uses
        // BannerImageRequestListener. Both post the splash delay at most once per clickable flag.
        if (activity.advertiseList.size() == 1) {
            GlideImageLoader.loadImageWithOptions(activity, imageUrl, imageView, new SingleBannerImageRequestListener(this));
        } else {
            GlideImageLoader.loadImageWithOptions(activity, imageUrl, imageView, new BannerImageRequestListener(this));
        }
    }
}
