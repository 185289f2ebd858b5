/*
 * Supplies the rows of a wheel picker for order coupons. Each row is one coupon entry, shown as a
 * single text label built from the coupon amount, and rows are recycled through a holder stored in
 * the view's tag.
 */
package cn.solvavan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.wheel.adapter.WheelAdapter;
import cn.solvavan.app.bean.OrderPreBean;
import cn.feezu.exiangxing.R;

/**
 * 订单底部优惠卷适配器
 */
public class BottomCouponAdapter extends WheelAdapter<OrderPreBean.CouponListBean> {

    private Context context;

    public BottomCouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and its label cached in the tag only when no recycled view is passed
        // in; otherwise the cached holder is taken back from the tag.
        BottomCouponViewHolder bottomCouponViewHolder;
        if (convertView == null) {
            bottomCouponViewHolder = new BottomCouponViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_bottom_list, null);
            bottomCouponViewHolder.label = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(bottomCouponViewHolder);
        } else {
            bottomCouponViewHolder = (BottomCouponViewHolder) convertView.getTag();
        }
        // A zero amount stands for the no-coupon choice, shown as "don't use a coupon". Any other
        // amount is appended as a double, so 5.0 shows as ¥5.0优惠券.
        double bottomCoupon = items.get(position).getCouponMoney();
        if (bottomCoupon == 0) {
            bottomCouponViewHolder.label.setText("不使用优惠券");
        } else {
            bottomCouponViewHolder.label.setText("¥" + bottomCoupon + "优惠券");
        }

        return convertView;
    }

    static class BottomCouponViewHolder {
        TextView label;
    }
}
