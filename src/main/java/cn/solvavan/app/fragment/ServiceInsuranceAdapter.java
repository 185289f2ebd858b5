/*
 * Binds rows of an insurance list where the chosen item is held as one object, the fragment's
 * selectedInsurance. Each row shows name and price, an underlined info label whose click goes to
 * ServiceClickListener, and a switch. The switch is on only when the row's id matches
 * selectedInsurance. Switch changes go to ServiceCheckedListener, and that listener is detached
 * while the state is set, so rebinding a recycled row fires no change.
 */
package cn.solvavan.app.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.widget.TextView;

import cn.solvavan.app.adapter.BaseListAdapter;
import cn.solvavan.app.adapter.ListViewHolder;

import cn.solvavan.app.bean.GetCanCarListBean;
import cn.feezu.exiangxing.R;

import java.util.List;

class ServiceInsuranceAdapter extends BaseListAdapter<GetCanCarListBean.ServiceEnty> {
    /**
     * Read for selectedInsurance, which is compared with each row by id.
     */
    final TimeHomeRentalDialogFragment fragment;

    ServiceInsuranceAdapter(TimeHomeRentalDialogFragment fragment, Context context, List<GetCanCarListBean.ServiceEnty> list,
                                   int layoutId) {
        super(context, list, layoutId);
        this.fragment = fragment;
    }

    /**
     * Empty on purpose: all binding is done in convert(holder, data, position), which also gets the position.
     */
    @Override
    public void convert(ListViewHolder holder, GetCanCarListBean.ServiceEnty data) {
    }

    @Override
    public void convert(ListViewHolder holder, final GetCanCarListBean.ServiceEnty data, final int position) {
        super.convert(holder, data, position);
        TextView tvCarInsurance = (TextView) holder.getView(R.id.tv_car_insurance);
        TextView tvInfo = (TextView) holder.getView(R.id.tv_info);
        // The underline flag is added to the paint flags already set, rather than replacing
        // them.
        tvInfo.getPaint().setFlags(tvInfo.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A new listener is made on each bind and holds this row's item, so a recycled row's info
        // click refers to its current data.
        tvInfo.setOnClickListener(new ServiceClickListener(this, data));
        SwitchCompat insuranceSwitch = (SwitchCompat) holder.getView(R.id.switch_driverInsurance);

        if (data != null) {
            tvCarInsurance.setText(data.getInsuranceName() + " ￥" + data.getInsuranceMoney() + "/单（24小时）");
        }
        insuranceSwitch.setOnCheckedChangeListener(null);
        // TextUtils.equals compares null-safely. For example, selectedInsurance id "7" turns on
        // the row with id "7", and every other row is switched off.
        if (fragment.selectedInsurance != null && TextUtils.equals(fragment.selectedInsurance.getId(), data.getId())) {
            insuranceSwitch.setChecked(true);
        } else {
            insuranceSwitch.setChecked(false);
        }
        insuranceSwitch.setOnCheckedChangeListener(new ServiceCheckedListener(this, data));
    }
}
