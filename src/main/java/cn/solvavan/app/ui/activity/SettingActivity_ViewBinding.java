/*
 * Connects SettingActivity's nine view fields to their layout views by id and nulls them again on
 * unbind. Each lookup fails with an error naming the field when the id is missing or the view has
 * another type, so the layout and the fields must change together. Writing the fields directly
 * requires them to stay non-private.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SettingActivity_ViewBinding(T target, View source) {
        // target is kept so unbind can reach the same activity, and it doubles as the
        // already-unbound flag.
        this.target = target;

        target.rlBindPhone = Utils.findRequiredViewAsType(source, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
        target.rlEdiPass = Utils.findRequiredViewAsType(source, R.id.rl_edi_pass, "field 'rlEdiPass'", RelativeLayout.class);
        target.rlSetTwo = Utils.findRequiredViewAsType(source, R.id.rl_set_two, "field 'rlSetTwo'", RelativeLayout.class);
        target.rlBindCard = Utils.findRequiredViewAsType(source, R.id.rl_bind_card, "field 'rlBindCard'", RelativeLayout.class);
        target.rlExit = Utils.findRequiredViewAsType(source, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
        target.rlUserXieyi = Utils.findRequiredViewAsType(source, R.id.rl_user_xieyi, "field 'rlUserXieyi'", RelativeLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    }

    // 调用unbind 后，进行View的置空操作
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise null fields of an activity already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rlBindPhone = null;
        target.rlEdiPass = null;
        target.rlSetTwo = null;
        target.rlBindCard = null;
        target.rlExit = null;
        target.rlUserXieyi = null;
        target.tvCancel = null;
        target.version = null;
        target.rlAboutUs = null;
        this.target = null;
    }
}
