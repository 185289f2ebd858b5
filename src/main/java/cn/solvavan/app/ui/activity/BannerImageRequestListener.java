/*
 * Glide load listener used by StartBannerImageLoader when there are several banner images. The
 * first image to finish loading, whether it succeeds or fails, posts the splash delay on
 * StartActivity. Clearing clickable stops later images from posting it again.
 */
package cn.solvavan.app.ui.activity;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class BannerImageRequestListener implements RequestListener {
    final StartBannerImageLoader listener;

    BannerImageRequestListener(StartBannerImageLoader listener) {
        this.listener = listener;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        if (listener.activity.clickable) {
            listener.activity.postSplashDelay();
            listener.activity.clickable = false;
        }
        // Returning false lets Glide carry on with its default handling of the failure.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        if (listener.activity.clickable) {
            listener.activity.postSplashDelay();
            listener.activity.clickable = false;
        }
        // Returning false lets Glide still set the loaded image on the target.
        return false;
    }
}
