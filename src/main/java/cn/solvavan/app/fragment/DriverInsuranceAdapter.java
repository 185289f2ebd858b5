/*
 * Binds each service item of a list to a row with a price label and a switch. The switch shows
 * whether the item's id is in the fragment's selectedServiceIds. Toggling it goes through
 * SelectionChangeListener, which edits that shared list, so any number of items can be on at once.
 */
package cn.solvavan.app.fragment;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import cn.solvavan.app.adapter.BaseListAdapter;
import cn.solvavan.app.adapter.ListViewHolder;

import cn.solvavan.app.bean.GetCanCarListBean;
import cn.feezu.exiangxing.R;

import java.util.List;

class DriverInsuranceAdapter extends BaseListAdapter<GetCanCarListBean.ServiceEnty> {
	/**
	 * Holds selectedServiceIds, which rows read when bound and listeners change when toggled.
	 */
	final TimeHomeRentalDialogFragment fragment;

	DriverInsuranceAdapter(TimeHomeRentalDialogFragment fragment, Context context, List<GetCanCarListBean.ServiceEnty> list,
                                  int layoutId) {
		super(context, list, layoutId);
		this.fragment = fragment;
	}

	@Override
	public void convert(ListViewHolder holder, final GetCanCarListBean.ServiceEnty data) {
		TextView tvDriverInsurance = (TextView) holder.getView(R.id.tv_driverInsurance);
		SwitchCompat driverInsurance = (SwitchCompat) holder.getView(R.id.switch_driverInsurance);

		if (data != null) {
			// The label is the name, a yuan sign, the money and a per-order 24-hour suffix. For
			// example, name "A" and money 30 give "A ￥30/单（24小时）".
			tvDriverInsurance.setText(data.getInsuranceName()+" ￥"+data.getInsuranceMoney()+"/单（24小时）");
			// A recycled row shows this item's choice; the old listener goes first so setting the
			// state leaves selectedServiceIds alone.
			driverInsurance.setOnCheckedChangeListener(null);
			driverInsurance.setChecked(fragment.selectedServiceIds.contains(data.getId()));
			driverInsurance.setOnCheckedChangeListener(new SelectionChangeListener(this, data));
		}
	}
}
