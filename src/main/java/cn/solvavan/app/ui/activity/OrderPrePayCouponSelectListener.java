/*
 * Confirm button for the coupon wheel dialog on the pre-pay screen: it stores the wheel's selected
 * coupon, updates the coupon label, recomputes the payment amount and closes the dialog.
 */
package cn.solvavan.app.ui.activity;

import android.view.View;

import app.dialog.BottomViewDialog;

import cn.solvavan.app.bean.OrderPreBean;

import com.wx.wheelview.widget.WheelView;

    class OrderPrePayCouponSelectListener implements View.OnClickListener {
        final OrderPrePayActivity activity;
        final WheelView coupon;
        final BottomViewDialog dialog;

        OrderPrePayCouponSelectListener(OrderPrePayActivity activity, WheelView coupon, BottomViewDialog dialog) {
            this.activity = activity;
            this.coupon = coupon;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            this.activity.selectedCoupon = (OrderPreBean.CouponListBean)this.coupon.getSelectionItem();
            double couponMoney = this.activity.selectedCoupon.getCouponMoney();
            // A coupon worth 0.0 counts as no coupon; otherwise a value of 5.0 shows "¥5.0优惠券",
            // since a double concatenates with its decimal part.
            if (couponMoney == 0.0D) {
                this.activity.selectedCoupon = null;
                this.activity.couponText.setText("选择优惠券");
            } else {
                this.activity.couponText.setText("¥" + couponMoney + "优惠券");
            }

            // Runs after selectedCoupon is set, so the new amount uses the choice just made.
            this.activity.updatePaymentAmount();
            this.dialog.dismiss();
        }
    }
