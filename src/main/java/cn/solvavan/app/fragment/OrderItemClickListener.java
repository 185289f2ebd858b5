/*
 * Click handler for one order row: it reads the entry's status string and, through the adapter's
 * fragment activity, opens the screen that fits that status.
 */
package cn.solvavan.app.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.solvavan.app.bean.OrderBean;
import cn.solvavan.app.ui.activity.OrderDetailActivity;
import cn.solvavan.app.ui.activity.OrderLineActivity;
import cn.solvavan.app.ui.activity.OrderPrePayActivity;
import cn.solvavan.app.ui.activity.SupplementPaymentActivity;

class OrderItemClickListener implements View.OnClickListener {

  final OrderListAdapter adapter;
  final OrderBean.DataEntity.ListEntity entity;

  OrderItemClickListener(OrderListAdapter adapter, OrderBean.DataEntity.ListEntity entity) {
    this.adapter = adapter;
    this.entity = entity;
  }

  @Override
  public void onClick(View v) {
    String id = entity.getId();
    String orderstatus = entity.getOrderstatus();
    // Status "50" with a sub-order id and a live activity goes to supplementary payment; otherwise
    // it falls to the checks below, where 50 matches none and opens the detail screen with the
    // last flag false.
    if (TextUtils.equals(String.valueOf(50), orderstatus) && !TextUtils.isEmpty(entity.getSubOrderId())
            && adapter.fragment.activity != null) {
      //有子订单时进入补缴页面
      SupplementPaymentActivity.start(adapter.fragment.activity, id, entity.getIsPersonal(), entity
              .getSubOrderId(), entity.getSubMoney());
    } else {
      // Status "0" opens the order line screen; "20" or "30" opens prepayment; "10" opens details
      // with the last flag true; any other status, null included, opens details with it false.
      if (TextUtils.equals(orderstatus, String.valueOf(0))) {
        OrderLineActivity.start(adapter.fragment.activity, id, true);
      } else if (TextUtils.equals(orderstatus, String.valueOf(20)) || TextUtils.equals(orderstatus, String.valueOf
              (30))) {
        OrderPrePayActivity.start(adapter.fragment.activity, id);
      } else if (TextUtils.equals(orderstatus, String.valueOf(10))) {
        OrderDetailActivity.skipToActivity(adapter.fragment.activity, id, false, true, true);
      } else {
        OrderDetailActivity.skipToActivity(adapter.fragment.activity, id, false, true, false);
      }

    }
  }
}
