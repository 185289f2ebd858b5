/*
 * Supplies each banner page of the advert dialog with its image. The image view is set to
 * centre-inside scaling, and the image at the given URL is loaded into it through
 * GlideImageLoader.
 */
package cn.solvavan.app.fragment;

import android.widget.ImageView;

import cn.solvavan.app.util.GlideImageLoader;

import com.zalleria.library.view.gallery.BannerLayout;

class BannerImageLoader implements BannerLayout.OnImageListener {
    final AdversimentDialog dialog;

    BannerImageLoader(AdversimentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSetImage(String url, ImageView imageView, int position) {
        // Centre-inside scales a large image down to fit whole and never crops or enlarges it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        GlideImageLoader.loadImage(dialog.getActivity(), url, imageView);
    }
}
