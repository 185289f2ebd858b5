/*
 * Order list variant that requests the orders whose status code is "2".
 */
package cn.solvavan.app.fragment;

public class HistoryOrderFragment extends OrderListFragment {


    @Override
    public String getOrderStatus() {
        return "2";
    }
}
