/*
 * Picks the drawable for a wheel skin: Common and Holo get their own classes. Any other skin falls
 * back to the base plain fill, which ignores visibleItems and itemHeight.
 */
package app.wheel.skin;

import android.graphics.drawable.Drawable;

import com.wx.wheelview.widget.WheelView;

public class SkinDrawableFactory {
    public static Drawable create(WheelView.Skin skin, int width, int height, WheelView.WheelViewStyle wheelConfig, int visibleItems, int itemHeight) {
        if (skin.equals(WheelView.Skin.Common)) {
            return new CommonSkinDrawable(width, height, wheelConfig, visibleItems, itemHeight);
        }else if (skin.equals(WheelView.Skin.Holo)) {
            return new HoloSkinDrawable(width, height, wheelConfig, visibleItems, itemHeight);
        }
        return new BaseSkinDrawable(width, height, wheelConfig);
    }
}
