/*
 * On TipDialog confirm, builds a MemberUserInfoBean entity from values stored in UserPrefs: user
 * id, member type, identity approval and company flag. It then opens EvAccountActivity with that
 * entity.
 */
package cn.solvavan.app.fragment;

import cn.solvavan.app.bean.MemberUserInfoBean;
import cn.solvavan.app.ui.activity.EvAccountActivity;
import cn.solvavan.app.widget.TipDialog;

import commonlibrary.userdata.UserPrefs;

class MemberAccountClickListener implements TipDialog.CancelOrderListener {
    final TimeHomeRentalDialogFragment fragment;

    MemberAccountClickListener(TimeHomeRentalDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        MemberUserInfoBean.DataEntity entity = new MemberUserInfoBean.DataEntity();
        entity.setId(UserPrefs.getUserIdFallback());
        entity.setMemberType(UserPrefs.getMemberType());
        entity.setIdentityApprove(UserPrefs.getIdentityApprove());
        // Integer.valueOf throws NumberFormatException when the stored flag is null or
        // non-numeric. For example, "1" parses but "" does not.
        entity.setIsCompany(Integer.valueOf(UserPrefs.getIsEnterprise()));
        EvAccountActivity.start(fragment.getActivity(), entity);
    }
}
