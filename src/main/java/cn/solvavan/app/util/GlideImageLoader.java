package cn.solvavan.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.f_2;

/**
 * Thin wrappers over Glide; context decides the request lifetime.
 */
public class GlideImageLoader {
    public static void loadImage(Context context, String str, ImageView imageView) {
        com.bumptech.glide.k.b(context).a(str).a(imageView);
    }

    /**
     * listener is attached before the request goes to the view.
     */
    public static void loadImageWithOptions(Context context, String str, ImageView imageView, com.bumptech.glide.request.c_2 listener) {
        f_2 request = com.bumptech.glide.k.b(context).a(str);
        request.a_9(listener);
        request.a(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String str, ImageView imageView, int i) {
        f_2 request = com.bumptech.glide.k.b(context).a(str);
        request.d_5();
        // The same resource is used for both the placeholder and the error image.
        request.a_8(i);
        request.b_4(i);
        request.a(imageView);
    }
}
