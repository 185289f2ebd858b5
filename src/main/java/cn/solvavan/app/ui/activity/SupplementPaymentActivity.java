/*
 * Shows the price breakdown for an order before an extra payment and lets the user go on to pay
 * it. start packs the order id, personal flag, sub-order id and amount into the intent. onCreate
 * reads them back, requests the breakdown when an order id exists, and labels the pay button with
 * the amount. The server reply arrives in loadNetData under the layout id used as request tag, and
 * failures come through onErrorCallBack; both dismiss the loading dialog.
 */
package cn.solvavan.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.OrderBean;
import cn.solvavan.app.bean.PriceDetailBean;
import cn.solvavan.app.model.PriceDetailModel;
import cn.solvavan.app.util.ToastUtils;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import app.upgrade.request.UpgradeErrorCallback;

import net.data.NetDataListener;

import java.util.List;

public class SupplementPaymentActivity extends BaseActivity implements NetDataListener, UpgradeErrorCallback {

    @BindView(R.id.ref_total_money)
    PullToRefreshListView refTotalMoney;
    @BindView(R.id.btn_login_confrim)
    Button btnPay;
    private ListView listView;
    private String orderId;
    /**
     * The default "0" is overwritten in initData, where getStringExtra yields null if the extra is
     * absent.
     */
    private String isPersonal = "0";
    private String subOrderId;
    private String subMoney;

    public static void start(Activity act, String order, String isPersonal, String subOrderId, String subMoney) {
        // The extra keys here must match those read in initData.
        Intent intent = new Intent(act, SupplementPaymentActivity.class);
        intent.putExtra("orderId", order);
        intent.putExtra("isPersonal", isPersonal);
        intent.putExtra("subOrderId", subOrderId);
        intent.putExtra("subMoney", subMoney);
        act.startActivity(intent);
    }

    private void initData() {
        orderId = getIntent().getStringExtra("orderId");
        isPersonal = getIntent().getStringExtra("isPersonal");
        subOrderId = getIntent().getStringExtra("subOrderId");
        subMoney = getIntent().getStringExtra("subMoney");
    }

    @Override
    public void loadNetData(Object data, int tag) {
        switch (tag) {
            // The layout id doubles as the request tag passed in loadPriceDetail.
            case R.layout.activity_total_consumption_list: // 加载消费总明细
                dismissDialog();
                PriceDetailBean priceDetail = (PriceDetailBean) data;
                // Only code "10000" fills the list. An empty or missing list toasts "暂无数据", and
                // showPriceList then leaves the list without an adapter. Other codes show the
                // server message.
                if ("10000".equals(priceDetail.getCode())) {
                    if (priceDetail != null) {
                        List<OrderBean.DataEntity.ListEntity.PriceLogEntity> priceLog = priceDetail.getData();
                        if (priceLog == null || priceLog.size() == 0) {
                            ToastUtils.showToast(this, "暂无数据");
                        }
                        showPriceList(priceLog);
                    }
                } else {
                    toast(priceDetail.getMessage());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplement_payment);
        ButterKnife.bind(this);
        setTitle("计费详情");
        initData();
        // Fetched after ButterKnife.bind, since refTotalMoney is null before it; showPriceList
        // sets adapters on this inner list.
        listView = refTotalMoney.getRefreshableView();
        if (isNotEmpty(orderId)) {
            loadPriceDetail();
        }
        // For subMoney "12.50" the button reads 补缴 ¥12.50.
        btnPay.setText("补缴 ¥" + subMoney);
    }

    @Override
    public void onErrorCallBack(String errorMsg, String url, int requestCode) {
        dismissDialog();
        // Passing null returns at once, so any list already shown stays as it was.
        showPriceList(null);
        toast("数据错误");
    }

    @OnClick(R.id.btn_login_confrim)
    void onViewClick(View view) {
        SupplementPaymentPayActivity.start(this, orderId, subOrderId, subMoney);
        // Closing here removes this screen, so going back from the pay screen skips it.
        finish();
    }

    private void loadPriceDetail() {
        RequestMap params = new RequestMap();
        showDialog(this, true);
        params.put("orderId", orderId);
        params.put("isPersonal", isPersonal);
        // signRequest receives the map as filled so far, so any parameter meant to be included
        // must be put before this line.
        params.put("token", TokenUtils.signRequest("order/getPriceDetail", params));
        // The model receives this activity and the layout id, and the reply is matched in
        // loadNetData by that id.
        new PriceDetailModel(this, params, R.layout.activity_total_consumption_list);
    }

    protected void showPriceList(List<OrderBean.DataEntity.ListEntity.PriceLogEntity> priceLog) {
        if (priceLog == null || priceLog.isEmpty()) { // 数据为空时不设置适配器
            return;
        }
        SupplementPaymentPriceLogAdapter orderAdapter = new SupplementPaymentPriceLogAdapter(this, this, priceLog, R.layout.item_total_consumption);
        listView.setAdapter(orderAdapter);
    }
}
