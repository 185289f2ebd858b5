/*
 * Binds the member management screen's views to fields of the target activity and clears them
 * again. The constructor looks up each view by id inside the source view and checks it against the
 * field's type. unbind nulls the same fields and then drops the target, so a second unbind throws.
 * The layout holding these ids must already be inflated into source, because a missing id fails
 * the lookup.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

public class MemberManagementActivity_ViewBinding<T extends MemberManagementActivity> implements Unbinder {
    /**
     * Activity being bound. It is null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public MemberManagementActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted string names the field in that error message.
        target.tvMemberManagementInvitationcode = Utils.findRequiredViewAsType(source, R.id.tv_member_management_invitationcode, "field 'tvMemberManagementInvitationcode'", TextView.class);
        target.tvCumulativeTime = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_time, "field 'tvCumulativeTime'", TextView.class);
        target.tvMemberManagementTotaltime = Utils.findRequiredViewAsType(source, R.id.tv_member_management_totaltime, "field 'tvMemberManagementTotaltime'", TextView.class);
        target.tvSaveOil = Utils.findRequiredViewAsType(source, R.id.tv_save_oil, "field 'tvSaveOil'", TextView.class);
        target.tvMemberManagementSavefuel = Utils.findRequiredViewAsType(source, R.id.tv_member_management_savefuel, "field 'tvMemberManagementSavefuel'", TextView.class);
        target.tvReduceEmission = Utils.findRequiredViewAsType(source, R.id.tv_reduce_emission, "field 'tvReduceEmission'", TextView.class);
        target.tvMemberManagementMileage = Utils.findRequiredViewAsType(source, R.id.tv_member_management_mileage, "field 'tvMemberManagementMileage'", TextView.class);
        target.llMemberManagementAccount = Utils.findRequiredViewAsType(source, R.id.ll_member_management_account, "field 'llMemberManagementAccount'", LinearLayout.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        target.llMemberManagementJifen = Utils.findRequiredViewAsType(source, R.id.ll_member_management_jifen, "field 'llMemberManagementJifen'", LinearLayout.class);
        target.llMemberManagementWebsiteletter = Utils.findRequiredViewAsType(source, R.id.ll_member_management_websiteletter, "field 'llMemberManagementWebsiteletter'", LinearLayout.class);
        target.tvNoAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_no_authentication, "field 'tvNoAuthentication'", TextView.class);
        target.llUserinfoToken = Utils.findRequiredViewAsType(source, R.id.ll_userinfo_token, "field 'llUserinfoToken'", LinearLayout.class);
        target.llWz = Utils.findRequiredViewAsType(source, R.id.ll_wz, "field 'llWz'", LinearLayout.class);
        target.tvMmServiceTel = Utils.findRequiredViewAsType(source, R.id.tv_mm_service_tel, "field 'tvMmServiceTel'", TextView.class);
        // rlSetOne is bound as a LinearLayout, so the view with this id must be a LinearLayout or
        // a subclass for the typed lookup to succeed.
        target.rlSetOne = Utils.findRequiredViewAsType(source, R.id.rl_set_one, "field 'rlSetOne'", LinearLayout.class);
        // vipView and additionalView take names that differ from their ids (iv_vip,
        // tv_additional). Renaming either side must keep the pairing.
        target.vipView = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'vipView'", ImageView.class);
        target.additionalView = Utils.findRequiredViewAsType(source, R.id.tv_additional, "field 'additionalView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call throws here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled so the activity stops holding the views.
        // Adding a binding above needs a matching line here.
        target.tvMemberManagementInvitationcode = null;
        target.tvCumulativeTime = null;
        target.tvMemberManagementTotaltime = null;
        target.tvSaveOil = null;
        target.tvMemberManagementSavefuel = null;
        target.tvReduceEmission = null;
        target.tvMemberManagementMileage = null;
        target.llMemberManagementAccount = null;
        target.tvJifen = null;
        target.llMemberManagementJifen = null;
        target.llMemberManagementWebsiteletter = null;
        target.tvNoAuthentication = null;
        target.llUserinfoToken = null;
        target.llWz = null;
        target.tvMmServiceTel = null;
        target.rlSetOne = null;
        target.vipView = null;
        target.additionalView = null;

        this.target = null;
    }
}
