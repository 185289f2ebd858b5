/*
 * Order list that always requests order status "1".
 */
package cn.solvavan.app.fragment;

/**
 * 当前订单列表
 */
public class CurrentOrderFragment extends OrderListFragment {

   @Override
   public String getOrderStatus() {
      return "1";
   }
}
