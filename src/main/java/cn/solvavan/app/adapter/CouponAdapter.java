/*
 * Binds coupon list entries into rows of a BaseListAdapter. convert picks the background, type
 * label and end-date text from the entry's expiry flag and type, then fills in the amount and
 * remark. The background drawables are loaded once in the constructor and shared by all rows
 * rather than looked up on each bind. The row layout is passed in as resId and must contain the
 * view ids that convert looks up.
 */
package cn.solvavan.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solvavan.app.bean.CouponListBean;
import cn.solvavan.app.util.DateImageUtils;
import cn.feezu.exiangxing.R;

import java.util.List;

/**
 * Description：优惠券
 */
public class CouponAdapter extends BaseListAdapter<CouponListBean.DataEntity.ListEntity> {
    private final Drawable bgTimeOne;
    private final Drawable bgExpired;
    private final Drawable bgTime;
    private final Drawable bgAirport;
    private final Drawable bgTimely;
    private final Drawable bgOutOfDate;
    private Context context;

    public CouponAdapter(Context context, List<CouponListBean.DataEntity.ListEntity> ls, int resId) {
        super(context, ls, resId);
        this.context = context;
        bgTimeOne = this.context.getResources().getDrawable(R.drawable.icon_coupon_bg_time1);
        bgExpired = this.context.getResources().getDrawable(R.drawable.icon_coupon_bg_expire1);
        bgTime = this.context.getResources().getDrawable(R.drawable.icon_coupon_bg_time);
        bgAirport = this.context.getResources().getDrawable(R.drawable.icon_coupon_airport);
        bgTimely = this.context.getResources().getDrawable(R.drawable.icon_coupon_timely);
        bgOutOfDate = this.context.getResources().getDrawable(R.drawable.bg_coupon_des_out_of_date);
    }

    @Override
    public void convert(ListViewHolder holder, CouponListBean.DataEntity.ListEntity item) {
        RelativeLayout rlCoupon = (RelativeLayout) holder.getView(R.id.rl_couponse);
        TextView tvCouponType = (TextView) holder.getView(R.id.tv_coupon_item_type);
        TextView tvMoney = (TextView) holder.getView(R.id.tv_coupon_item_money);
        TextView tvEndDate = (TextView) holder.getView(R.id.tv_coupon_item_enddate);
        TextView tvDescription = (TextView) holder.getView(R.id.tv_coupon_item_description);
        LinearLayout llDescription = (LinearLayout) holder.getView(R.id.ll_coupon_des_bg);
        String endDate = item.getEndDate();
        // endDate must be a decimal number string. Long.valueOf throws NumberFormatException for
        // anything else, before any view of the row has changed.
        long time = Long.valueOf(endDate);
        String expires = item.getExpires();
        // An expires value of "0" marks a valid coupon, shown as "valid until" plus the formatted
        // end date; any other non-empty value marks it expired. When expires is empty, the
        // background, type label and end-date views keep whatever they showed before.
        if (!TextUtils.isEmpty(expires)) {
            if (expires.equals("0")) {
                llDescription.setBackgroundDrawable(null);
                tvEndDate.setText("有效期至 " + DateImageUtils.formatDateTimeSeconds(endDate));
                // Type "0" is labelled a time-share rental coupon and has its own background.
                // Every other type is labelled an airport rental coupon.
                if (item.getType().equals("0")) {
                    rlCoupon.setBackgroundDrawable(bgTimeOne);
                    tvCouponType.setText("分时租车优惠券");
                } else {
                    rlCoupon.setBackgroundDrawable(bgTime);
                    tvCouponType.setText("机场租车优惠券");
                }
            } else {
                rlCoupon.setBackgroundDrawable(bgExpired);
                // The expired branch sets the out-of-date description background; the valid
                // branch clears it.
                llDescription.setBackgroundDrawable(bgOutOfDate);
                tvEndDate.setText("已过期");
                // Expired coupons share one background whatever their type; only the type label
                // still differs.
                if (item.getType().equals("0")) {
                    tvCouponType.setText("分时租车优惠券");
                } else {
                    tvCouponType.setText("机场租车优惠券");
                }
            }
        }

        String money = item.getMoney();
        // An empty amount hides the view with GONE so the row closes up. The text is also cleared,
        // so a recycled row does not keep an old amount.
        if (!TextUtils.isEmpty(money)) {
            tvMoney.setText("¥" + money);
            tvMoney.setVisibility(View.VISIBLE);
        } else {
            tvMoney.setText("");
            tvMoney.setVisibility(View.GONE);
        }
        String remark = item.getRemark();
        // The remark view is always written, with empty text when there is no remark, so a
        // recycled row never keeps another coupon's remark.
        if (!TextUtils.isEmpty(remark)) {
            tvDescription.setText(remark);
        } else {
            tvDescription.setText("");
        }


    }

}
