/*
 * Binds StartActivity's three view fields and attaches a click listener to the splash view,
 * keeping that view so unbind can detach the listener. The listener holds both this binding and
 * the target activity, so unbind clears it to drop those references along with the fields.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.gallery.BannerLayout;

public class StartActivity_ViewBinding<T extends StartActivity> implements Unbinder {
    protected T target;

    private View splashView;

    @UiThread
    public StartActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the error text names both.
        view = Utils.findRequiredView(source, R.id.one_splash, "field 'oneSplash' and method 'onClick'");
        target.oneSplash = Utils.castView(view, R.id.one_splash, "field 'oneSplash'", RelativeLayout.class);
        splashView = view;
        view.setOnClickListener(new StartActivityClickListener(this, target));
        target.llImageShaps = Utils.findRequiredViewAsType(source, R.id.ll_image_shaps, "field 'llImageShaps'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    }

    // 调用unbind 后，进行View的置空操作
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.oneSplash = null;
        target.llImageShaps = null;
        target.banner = null;

        // splashView is still set here, which the earlier target check ensures for a first unbind.
        splashView.setOnClickListener(null);
        splashView = null;

        this.target = null;
    }
}
