/*
 * Copies the order details reported by the order detail fragment into the activity's
 * mOrderInfoBean; a null report is ignored, so the previous value stays.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.bean.OrderInfoBean;

class OrderInfoListener implements OrderDetailFragment.OnOrderInfoListener {
	final OrderLineActivity activity;

	OrderInfoListener(OrderLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOrderInfo(OrderInfoBean orderInfoBean) {
		if (orderInfoBean != null) {
			activity.mOrderInfoBean = orderInfoBean;
		}
	}
}
