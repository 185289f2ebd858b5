/*
 * Fills each order list row: attaches an OrderItemClickListener for the entry, asks the owning
 * OrderListFragment to set the status text, and writes the car name and plate plus the time range,
 * using placeholder text for missing parts. The header line shows only on the first row.
 */
package cn.solvavan.app.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solvavan.app.adapter.BaseListAdapter;
import cn.solvavan.app.adapter.ListViewHolder;
import cn.solvavan.app.bean.OrderBean;
import cn.solvavan.app.util.DateImageUtils;
import cn.feezu.exiangxing.R;

import java.util.List;

class OrderListAdapter extends BaseListAdapter<OrderBean.DataEntity.ListEntity> {


  final OrderListFragment fragment;

  /**
   * list is a raw List given to the base adapter; convert reads its entries as ListEntity.
   */
  OrderListAdapter(OrderListFragment fragment, Context applicationContext, List list,
      int layout) {
    super(applicationContext, list, layout);
    this.fragment = fragment;
  }

  @Override
  public void convert(ListViewHolder holder, OrderBean.DataEntity.ListEntity listEntity) {
    RelativeLayout itemLayout = (RelativeLayout) holder.getView(R.id.rl_item);
    // A new listener is made on each bind, so a reused row opens the entry it currently shows.
    itemLayout.setOnClickListener(new OrderItemClickListener(this, listEntity));
    TextView carStatus = (TextView) holder.getView(R.id.tv_car_start_status);
    ImageView imageView = (ImageView) holder.getView(R.id.iv_item_order_list_car_logo);
    listEntity.getImgurl();
    //加载状态
    fragment.setStatusText(listEntity, carStatus);
    //设置车名/车牌号
    String platenumber = listEntity.getPlateNumber();
    String modelname = listEntity.getModelname();
    // Example: a model name with an empty plate gives "<model>/暂无车牌号", and when both are empty the
    // text is "暂无车名/暂无车牌号".
    if (!TextUtils.isEmpty(modelname)) {
      if (!TextUtils.isEmpty(platenumber)) {
        holder.setText(R.id.tv_car_type, modelname + "/" + platenumber);
      } else {
        holder.setText(R.id.tv_car_type, modelname + "/暂无车牌号");
      }
    } else {
      if (!TextUtils.isEmpty(platenumber)) {
        holder.setText(R.id.tv_car_type, "暂无车名/" + platenumber);
      } else {
        holder.setText(R.id.tv_car_type, "暂无车名/暂无车牌号");
      }
    }
    //设置预约开始-预约结束时间
    String appointTime = listEntity.getCreatedate();
    String backTime = listEntity.getReturnvehicledate();
    // Both timestamps use the MM/dd HH:mm pattern; an empty createdate shows the start as 未取车, and
    // if the return date is also empty the end shows 未支付.
    if (!TextUtils.isEmpty(appointTime)) {
      String startTime = DateImageUtils.formatTimestamp(appointTime, "MM/dd HH:mm");
      if (!TextUtils.isEmpty(backTime)) {
        String endTime = DateImageUtils.formatTimestamp(backTime, "MM/dd HH:mm");
        holder.setText(R.id.tv_car_start_end_time, startTime + "-" + endTime);
      } else {
        holder.setText(R.id.tv_car_start_end_time, startTime);
      }
    } else {
      if (!TextUtils.isEmpty(backTime)) {
        String endTime = DateImageUtils.formatTimestamp(backTime, "MM/dd HH:mm");
        holder.setText(R.id.tv_car_start_end_time, "未取车" + "-" + endTime);
      } else {
        holder.setText(R.id.tv_car_start_end_time, "未取车" + "-" + "未支付");
      }
    }
    // The visibility is set in both branches because row views are reused at other positions.
    if (holder.getPosition() == 0) {
      View headLine = holder.getView(R.id.header_line);
      headLine.setVisibility(View.VISIBLE);
    } else {
      View headLine = holder.getView(R.id.header_line);
      headLine.setVisibility(View.GONE);
    }
  }

}
