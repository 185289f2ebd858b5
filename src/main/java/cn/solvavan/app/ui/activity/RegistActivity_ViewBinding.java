/*
 * Copies five views from the inflated layout into RegistActivity's package-private fields, and
 * clears them on unbind. The constructor and unbind touch the same five fields, so a newly bound
 * field needs a line in both.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;

public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RegistActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when a view is missing or
        // not of the given type.
        target.pvlRegistInviteCode = Utils.findRequiredViewAsType(source, R.id.pvl_regist_invite_code, "field 'pvlRegistInviteCode'", ClearableEditText.class);
        target.protocolView = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'protocolView'", TextView.class);
        target.company_invite_code = Utils.findRequiredViewAsType(source, R.id.company_invite_code, "field 'company_invite_code'", ClearableEditText.class);
        target.protocolLayout = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'protocolLayout'", LinearLayout.class);
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pvlRegistInviteCode = null;
        target.protocolView = null;
        target.company_invite_code = null;
        target.protocolLayout = null;
        target.phoneView = null;

        this.target = null;
    }
}
