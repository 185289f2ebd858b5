/*
 * Fills each row of the withdrawal list from one WithdrawList item: the amount, the formatted
 * approval time, a coloured status label and, when there is one, a rejection note. BaseListAdapter
 * calls convert once per row with that row's holder and bean. The outer activity is used only for
 * its application context when resolving colours.
 */
package cn.solvavan.app.ui.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.solvavan.app.bean.WithdrawList;
import cn.solvavan.app.util.DateImageUtils;
import cn.feezu.exiangxing.R;

import cn.solvavan.app.adapter.BaseListAdapter;
import cn.solvavan.app.adapter.ListViewHolder;

import java.util.List;

class WithdrawListAdapter extends BaseListAdapter<WithdrawList.DataBean.ListBean> {
	final WithdrawCashActivity activity;

	WithdrawListAdapter(WithdrawCashActivity withdrawCashActivity, Context context, List list, int layoutId) {
		super(context, list, layoutId);
		this.activity = withdrawCashActivity;
	}

	@Override
	public void convert(ListViewHolder holder, WithdrawList.DataBean.ListBean bean) {
		TextView tvDate = (TextView) holder.getView(R.id.tv_date);
		TextView tvState = (TextView) holder.getView(R.id.tv_state);
		TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
		TextView tvTips = (TextView) holder.getView(R.id.tv_tips);
		// The amount is shown as given, without formatting.
		tvMoney.setText("提现 " + bean.getApprovemoney() + "元");
		String approveDate = bean.getApprovedate();
		// The time line is filled only when the approval date is non-empty, and cleared otherwise.
		if (!TextUtils.isEmpty(approveDate)) {
			tvDate.setText("提现时间：" + DateImageUtils.formatDateTime(approveDate));
		} else {
			tvDate.setText("");
		}
		int state = bean.getState();
		// State codes 0, 1, 3 and 4 use the title_bar colour and hide the tips line. State 2 is
		// the rejected case and uses orange1.
		if (state == 0) {
			tvState.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.title_bar));
			tvState.setText("审核中");
			tvTips.setVisibility(View.GONE);
		} else if (state == 1) {
			tvState.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.title_bar));
			tvState.setText("成功");
			tvTips.setVisibility(View.GONE);
		} else if (state == 2) {
			tvState.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.orange1));
			tvState.setText("驳回");
			// A rejected item shows its reason only when checkmemo is non-empty.
			if (TextUtils.isEmpty(bean.getCheckmemo())) {
				tvTips.setVisibility(View.GONE);
			} else {
				tvTips.setVisibility(View.VISIBLE);
				tvTips.setText("驳回原因：" + bean.getCheckmemo());
			}
		} else if (state == 3) {
			tvState.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.title_bar));
			tvState.setText("用户撤销");
			tvTips.setVisibility(View.GONE);
		} else if (state == 4) {
			tvState.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.title_bar));
			tvState.setText("完成");
			tvTips.setVisibility(View.GONE);
		}
	}
}
