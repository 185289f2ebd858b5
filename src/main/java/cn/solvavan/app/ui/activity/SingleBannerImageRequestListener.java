/*
 * Glide load listener used by StartBannerImageLoader when there is exactly one advertisement
 * image. On success or failure it posts the splash delay once, guarded by StartActivity's
 * clickable flag.
 */
package cn.solvavan.app.ui.activity;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class SingleBannerImageRequestListener implements RequestListener {
    final StartBannerImageLoader listener;

    SingleBannerImageRequestListener(StartBannerImageLoader listener) {
        this.listener = listener;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        if (listener.activity.clickable) {
            listener.activity.postSplashDelay();
            // Clearing clickable stops a later callback from posting the delay again.
            listener.activity.clickable = false;
        }
        // Returning false keeps Glide's default failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        if (listener.activity.clickable) {
            listener.activity.postSplashDelay();
            listener.activity.clickable = false;
        }
        // Returning false lets Glide still put the image into the view.
        return false;
    }
}
