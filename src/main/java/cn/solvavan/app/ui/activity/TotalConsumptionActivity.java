/*
 * Shows the price log of an order. start passes the order id, whether the order is still ongoing,
 * and the isPersonal flag. onCreate requests the price details when an order id is present, and
 * for an ongoing order it posts MSG_REFRESH to the handler after 30 seconds. The reply arrives in
 * loadNetData, routed by the layout id, and fills the list through PriceLogAdapter. onDestroy
 * clears any pending handler messages.
 */
package cn.solvavan.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.OrderBean;
import cn.solvavan.app.bean.PriceDetailBean;
import cn.solvavan.app.model.PriceDetailModel;
import cn.solvavan.app.util.ToastUtils;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;
import app.upgrade.request.UpgradeErrorCallback;

import java.util.List;

/**
 * des:累计消费
 */
public class TotalConsumptionActivity extends BaseActivity implements NetDataListener, UpgradeErrorCallback {


    private ListView listView;
    private String orderId;
    @BindView(R.id.ref_total_money)
    PullToRefreshListView refTotalMoney;
    private boolean startTimer = false;
    private final int MSG_REFRESH = 1;
    private Handler mHandler = new TotalConsumptionHandler(this);
    /**
     * The default "0" is replaced in onCreate by getStringExtra, which yields null when the extra
     * is absent.
     */
    private String isPersonal = "0";

    /**
     * 费用明细
     *
     * @param orderId
     * @param onGoing 订单状态
     */
    public static void start(Activity from, String orderId, boolean onGoing, String isPersonal) {
        Intent intent = new Intent(from, TotalConsumptionActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("startTimer", onGoing);
        intent.putExtra("isPersonal", isPersonal);
        from.startActivity(intent);
    }

    @Override
    public void loadNetData(Object result, int requestCode) {
        // The layout id is the request code given to PriceDetailModel in requestPriceDetail.
        if (requestCode == R.layout.activity_total_consumption_list) {
            dismissDialog();
            PriceDetailBean bean = (PriceDetailBean) result;
            if ("10000".equals(bean.getCode())) {
                if (bean != null) {
                    List<OrderBean.DataEntity.ListEntity.PriceLogEntity> priceLog = bean.getData();
                    // An empty log shows a toast, and showPriceList then returns early, so any
                    // rows already shown stay on screen.
                    if (priceLog == null || priceLog.size() == 0) {
                        ToastUtils.showToast(this, "暂无数据");
                    }
                    showPriceList(priceLog);
                }
            } else {
                toast(bean.getMessage());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_consumption_list);
        ButterKnife.bind(this);
        setTitle("计费详情");

        // Adapters go on the inner ListView of the pull-to-refresh view, not on the wrapper.
        listView = refTotalMoney.getRefreshableView();

        orderId = getIntent().getStringExtra("orderId");
        startTimer = getIntent().getBooleanExtra("startTimer", false);
        isPersonal = getIntent().getStringExtra("isPersonal");

        if (isNotEmpty(orderId)) {
            requestPriceDetail();
        }

        if (startTimer) {
            // The delay is 30000 ms (30 seconds) and is scheduled only when start was called with
            // onGoing set to true.
            mHandler.sendEmptyMessageDelayed(MSG_REFRESH, 30000L);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending refresh, along with any other message or callback, so it cannot
        // reach a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onErrorCallBack(String errorMsg, String url, int requestCode) {
        dismissDialog();
        // Passing null only returns early, so after an error the list keeps whatever it already
        // showed.
        showPriceList(null);
        toast("数据错误");
    }

    private void requestPriceDetail() {
        RequestMap map = new RequestMap();
        showDialog(this, true);
        map.put("orderId", orderId);
        map.put("isPersonal", isPersonal);
        // The token is computed last, after orderId and isPersonal are already in the map.
        map.put("token", TokenUtils.signRequest("order/getPriceDetail", map));

        PriceDetailModel model = new PriceDetailModel(this, map, R.layout.activity_total_consumption_list);
    }


    /**
     * Builds a new adapter on each non-empty call; a null or empty log leaves the current adapter
     * in place.
     */
    protected void showPriceList(List<OrderBean.DataEntity.ListEntity.PriceLogEntity> priceLog) {
        if (priceLog == null || priceLog.isEmpty()) {
            return;
        }

        PriceLogAdapter adapter = new PriceLogAdapter(this, this, priceLog, R.layout.item_total_consumption);
        listView.setAdapter(adapter);
    }
}
