/*
 * Static wrappers that start a Glide load of a URL into an ImageView. Each request is tied to the
 * lifecycle of the given context.
 */
package cn.solvavan.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

public class GlideImageLoader {
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageWithOptions(Context context, String url, ImageView imageView, RequestListener listener) {
        DrawableTypeRequest<String> request = Glide.with(context).load(url);
        // The listener receives Glide's success and failure callbacks for this one request.
        request.listener(listener);
        request.into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholderResId) {
        DrawableTypeRequest<String> request = Glide.with(context).load(url);
        // Crops the image to fill the view. The same drawable is shown while loading and when the
        // load fails.
        request.centerCrop();
        request.placeholder(placeholderResId);
        request.error(placeholderResId);
        request.into(imageView);
    }
}
