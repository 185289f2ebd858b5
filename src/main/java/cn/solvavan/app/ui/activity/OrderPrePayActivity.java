/*
 * Shows the pre-payment statement of one order and lets the user pick a coupon and submit payment.
 * onCreate reads the order id and history flag from the intent, then requests the statement.
 * loadNetData receives it, fills the cost, payment and coupon rows, and preselects a coupon. The
 * chosen coupon and the server's isPayment flag decide the amount on the submit button and the
 * couponId that is sent. The submit response opens either the success screen or the payment screen
 * and closes this one; each network reply is told apart by the resource id it was sent with.
 */
package cn.solvavan.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.adapter.BottomCouponAdapter;
import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.OrderConfim;
import cn.solvavan.app.bean.OrderPreBean;
import cn.solvavan.app.model.OrderPayModel;
import cn.solvavan.app.model.PrePriceModel;
import cn.solvavan.app.util.AppUtils;
import cn.feezu.exiangxing.R;

import com.zalleria.library.dialog.CustomDialog;
import com.wx.wheelview.widget.WheelView;

import commonlibrary.volley.RequestMap;

import app.dialog.BottomViewDialog;

import app.upgrade.request.UpgradeErrorCallback;
import net.data.NetDataListener;

import java.util.List;

public class OrderPrePayActivity extends BaseActivity implements NetDataListener, UpgradeErrorCallback {
    private String orderId; // 订单号
    private boolean fromHistory; // 是否来自历史订单，是则隐藏提交按钮和优惠券
    /**
     * Coupons offered in the bottom wheel. This stays null until addCouponView finds a non-empty
     * list, so history views and orders without coupons get the no-coupon toast.
     */
    private List<OrderPreBean.CouponListBean> couponList;

    @BindView(R.id.order_detail)
    LinearLayout orderDetail;
    @BindView(R.id.pay_detail)
    LinearLayout payDetail;
    @BindView(R.id.coupon_show)
    LinearLayout couponShow;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_title_coupon)
    TextView tvTitleCoupon;
    @BindView(R.id.tv_cost_tips)
    TextView tvCostTips;

    /**
     * Label of the coupon row. It is created by addCouponView, so it is null before the statement
     * arrives and whenever fromHistory is set.
     */
    TextView couponText;
    private TextView priceText;
    /**
     * Last statement received from the server. submitOrder refuses to run while this is null.
     */
    private OrderPreBean orderPreBean;

    /**
     * Read by updatePaymentAmount and submitOrder. A selected coupon with zero money is submitted
     * as no coupon.
     */
    OrderPreBean.CouponListBean selectedCoupon; // 选定某一张优惠券

    /**
     * Amount shown on the submit button, recomputed by updatePaymentAmount.
     */
    private double paymentMoney = .0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pre_pay);
        // Views must be bound before initViews, which touches btnSubmit, tvTitleCoupon and
        // tvCostTips.
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
        // The statement is requested only after the extras are read, because bindPreBean consults
        // fromHistory.
        requestPrePrice();
    }


    /**
     * 读参数
     */
    private void readIntentExtras() {
        orderId = getIntent().getStringExtra("orderId");
        fromHistory = getIntent().getBooleanExtra("fromHistory", false);
    }

    /**
     * 获取网络数据 预请求
     */
    private void requestPrePrice() {
        RequestMap map = new RequestMap();
        // The progress dialog opened here is closed in loadNetData or onErrorCallBack.
        showDialog(this, true);
        // The layout id handed to the model below is the request code that loadNetData matches to
        // recognise this response.
        map.put("orderId", orderId);
        //预支付结算单/订单支付
        PrePriceModel prePriceModel = new PrePriceModel(this, map, R.layout.activity_order_pre_pay);
    }


    @OnClick({R.id.coupon_show, R.id.btn_submit, R.id.ll_cost_tips})
    void onViewClick(View v) {
        // Clicks that AppUtils.isRepeatedClick reports for the same view id are dropped, so a
        // repeated tap does not run the action again.
        if (AppUtils.isRepeatedClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.coupon_show: // 显示优惠券
                showCouponList();
                break;
            case R.id.btn_submit: // 提交订单
                submitOrder();
                break;
            case R.id.ll_cost_tips: // 费用描述
                showPaymentDescription();
                break;
        }
    }

    /**
     * 更新支付价格显示
     */
    final void updatePaymentAmount() {
        // Nothing is computed until the statement has arrived.
        if (orderPreBean != null) {
            if (selectedCoupon == null) {
                paymentMoney = orderPreBean.getPaymentMoney();
            } else {
                // The coupon is deducted on the client only when isPayment is "0". The difference
                // goes through AppUtils.formatDecimal, is parsed back and is clamped at zero, so
                // 30 minus a 10 coupon gives 20, while 30 minus a 50 coupon gives 0.
                if (TextUtils.equals(orderPreBean.getIsPayment(), "0")) {
                    paymentMoney = Math.max(.0, Double.parseDouble(AppUtils.formatDecimal(orderPreBean.getPaymentMoney() - selectedCoupon.getCouponMoney())));
                } else {
                    // For any other isPayment value, the server amount is shown unchanged even
                    // with a coupon selected.
                    paymentMoney = orderPreBean.getPaymentMoney();
                }
            }
            btnSubmit.setText("待支付 ¥" + paymentMoney);
        }
    }

    private void initViews() {
        setTitle("计费详情");
        //设置费用文字下划线
        tvCostTips.getPaint().setFlags(tvCostTips.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // History views only display the statement: the submit button and coupon title are hidden,
        // and bindPreBean also skips the coupon row.
        if (fromHistory) {
            btnSubmit.setVisibility(View.GONE);
            tvTitleCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * 显示费用描述，弹框显示
     */
    private void showPaymentDescription() {
        // Fixed payment explanation shown in a dialog where only the confirm button label is
        // filled in.
        CustomDialog customDialog = new CustomDialog(this, "支付说明", "（1）副账户余额仅用于抵扣用车费用（不含充电费用、补缴费用等），除副账户抵扣部分剩余其他费用，需手动选择微信、支付宝或其他方式支付。\n" +
                "（2）扣款顺序：先按一定比例扣除主账户与副账户的余额，任何一个账户不够的情况下则在活动账户中扣除剩余费用，如活动账户余额不足则在主账户中继续扣除剩余费用，如还不够请选择微信、支付宝付款或其他方式支付。",
                "确定", "", null, null);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * 显示优惠券
     */
    private void showCouponList() {
        // couponList is null until addCouponView runs with coupons, which never happens for
        // history views.
        if (couponList == null || couponList.isEmpty()) {
            toast("没有优惠券");
        } else {
            BottomViewDialog bottomViewDialog = new BottomViewDialog(this, R.style.BottomViewTheme_Defalut,
                    R.layout.view_bottom_coupon_list);
            bottomViewDialog.setAnimations(R.style.BottomToTopAnim);
            bottomViewDialog.show(false);
            WheelView wheelSelector = (WheelView) bottomViewDialog.getContentView().findViewById(R.id.wheelview);
            bottomViewDialog.getContentView().findViewById(R.id.btn_ok).setOnClickListener(new OrderPrePayCouponSelectListener(this, wheelSelector, bottomViewDialog));
            // 设置显示的数据
            wheelSelector.setWheelAdapter(new BottomCouponAdapter(this));
            wheelSelector.setSkin(WheelView.Skin.Holo);
            wheelSelector.setWheelData(couponList);
            // The wheel always starts on the first coupon, whatever addCouponView preselected.
            wheelSelector.setSelection(0);
            WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
            style.selectedTextColor = Color.BLACK;
            style.selectedTextZoom = 1.5f;
            style.holoBorderColor = Color.LTGRAY;
            style.textAlpha = 0.6f;
            wheelSelector.setStyle(style);
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Without a statement there is no isPayment flag to send, so submitting is refused with a
        // generic error toast.
        if (orderPreBean == null) {
            toast("异常错误");
            return;
        }
        RequestMap map = new RequestMap();
        showDialog(this, true);
        map.put("orderId", orderId);// 订单号

        // 使用了优惠券
        if (selectedCoupon == null || selectedCoupon.getCouponMoney() == 0) {
            // No coupon and a zero-money coupon both send an empty couponId. This covers the
            // zero-money entry that addCouponView appends when reselection is allowed.
            map.put("couponId", "");// 优惠券编号
        } else {
            map.put("couponId", selectedCoupon.getId());// 优惠券编号
        }

        // isPayment is sent back exactly as received in the statement.
        map.put("isPayment", orderPreBean.getIsPayment());
        // R.id.btn_submit serves as the request code that loadNetData uses for this response.
        OrderPayModel orderPayModel = new OrderPayModel(this, map, R.id.btn_submit);
    }


    @Override
    public void loadNetData(Object obj, int requestCode) {
        switch (requestCode) {
            // Both cases close the progress dialog first. Only a response code of "10000" binds
            // the statement; other codes show the server message, and objects of another type are
            // ignored.
            case R.layout.activity_order_pre_pay:// 预支付请求
                dismissDialog();
                if (obj instanceof OrderPreBean) {
                    OrderPreBean orderPrePayBean = (OrderPreBean) obj;
                    if (TextUtils.equals(orderPrePayBean.getCode(), "10000")) {
                        bindPreBean(orderPrePayBean);
                    } else {
                        toast(orderPrePayBean.getMessage());
                    }
                }
                break;
            case R.id.btn_submit: // 确认订单
                dismissDialog();
                if (obj instanceof OrderConfim) {
                    OrderConfim orderConfim = (OrderConfim) obj;
                    if (TextUtils.equals(orderConfim.getCode(), "10000")) {
                        // The amount still due comes back as a string. Zero goes straight to the
                        // success screen, any other value opens the payment screen with that
                        // amount, and both paths finish this activity. A string that fails to
                        // parse is only logged and leaves this screen open.
                        String paymentMoneyText = orderConfim.getPaymentMoney();
                        try {
                            double downPrice = Double.parseDouble(paymentMoneyText);
                            if (downPrice == 0) {
                                SolvavanPaySucceedActivity.start4(this, orderId);
                            } else {
                                OrderPayActivity.launch(this, orderId, downPrice);
                            }
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        toast(orderConfim.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onErrorCallBack(String errorMsg, String url, int requestCode) {
        // Errors for either request only close the progress dialog; no message is shown and the
        // screen keeps its previous state.
        dismissDialog();
    }


    /**
     * 添加订单费用明细
     */
    private void addOrderCostViews() {
        // Each cost item gets its own inflated row at the fixed item height. Each row is inserted
        // at index i, so the rows keep the list order.
        if (orderPreBean != null) {
            if (orderPreBean.getOrderCostList() != null) {
                int count = orderPreBean.getOrderCostList().size();
                for (int i = 0; i < count; i++) {
                    View view = View.inflate(this, R.layout.item_pre_pay, null);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.item_height));
                    TextView tvText = (TextView) view.findViewById(R.id.tv_text);
                    TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
                    view.setLayoutParams(lp);
                    OrderPreBean.OrderCostListBean costListBean = orderPreBean.getOrderCostList().get(i);
                    fillRow(tvText, costListBean.getTypeText(), tvPrice, costListBean.getPrice());
                    orderDetail.addView(view, i);
                }
            }
        }
    }

    /**
     * 添加支付明细
     */
    private void addPaymentViews() {
        // Same row building as addOrderCostViews, but for payment items, with getCost as the
        // price.
        if (orderPreBean != null) {
            if (orderPreBean.getPaymentList() != null) {
                int count = orderPreBean.getPaymentList().size();
                for (int i = 0; i < count; i++) {
                    View view = View.inflate(this, R.layout.item_pre_pay, null);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.item_height));
                    TextView tvText = (TextView) view.findViewById(R.id.tv_text);
                    TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
                    view.setLayoutParams(lp);
                    OrderPreBean.PaymentListBean preBean = orderPreBean.getPaymentList().get(i);
                    fillRow(tvText, preBean.getTypeText(), tvPrice, preBean.getCost());
                    payDetail.addView(view, i);
                }
            }
        }
    }

    /**
     * 填充每一行的内容
     */
    private void fillRow(TextView textView, String text, TextView priceView, String price) {
        // Empty text shows as "--" and an empty price as "¥0.00", so a row never appears blank.
        if (isNotEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText("--");
        }
        // 设置价格
        if (isNotEmpty(price)) {
            priceView.setText("¥" + price);
        } else {
            priceView.setText("¥0.00");
        }
    }


    /**
     * Opens the statement in normal mode, with submit and coupon selection available.
     */
    public static void start(Context context, String id) {
        startWithHistory(context, id, false);
    }

    /**
     *
     * @param context context 上下文
     * @param id 订单编号
     * @param fromHistory 是否来自历史订单
     */
    public static void startWithHistory(Context context, String id, boolean fromHistory) {
        // The extra keys must match those read in readIntentExtras.
        Intent intent = new Intent(context, OrderPrePayActivity.class);
        intent.putExtra("orderId", id);
        intent.putExtra("fromHistory", fromHistory);
        context.startActivity(intent);
    }

    /**
     * 绑定预支付Bean
     */
    private void bindPreBean(OrderPreBean orderPrePayBean) {
        // The statement is stored first because the row builders and updatePaymentAmount read it
        // from the field.
        this.orderPreBean = orderPrePayBean;
        addOrderCostViews();
        addPaymentViews();
        if (!fromHistory) {
            addCouponView();
        }
    }

    /**
     * 显示优惠券控件
     */
    private void addCouponView() {
        View view = View.inflate(this, R.layout.item_pre_pay, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.item_height));
        couponText = (TextView) view.findViewById(R.id.tv_text);
        priceText = (TextView) view.findViewById(R.id.tv_price);
        view.setLayoutParams(lp);
        if (orderPreBean != null && orderPreBean.getCouponList() != null && !orderPreBean.getCouponList().isEmpty()) {
            // Coupons are preselected only when money is due. A single coupon is taken outright;
            // otherwise the first coupon with isUse equal to 1 is chosen, and if none qualifies
            // the label asks the user to choose. With three coupons whose isUse values are 0, 1,
            // 1, the second is selected.
            couponList = orderPreBean.getCouponList();

            // 待支付金额大于0时预选优惠券
            if (orderPreBean.getPaymentMoney() > 0) {
                // 只有一张优惠券时默认选中
                if (orderPreBean.getCouponList().size() == 1) {
                    selectedCoupon = couponList.get(0);// 默认选择第一个
                    couponText.setText("¥" + selectedCoupon.getCouponMoney() + "优惠券");
                } else {
                    boolean isContainUse = false;
                    for (OrderPreBean.CouponListBean bean : orderPreBean.getCouponList()) {
                        if (bean.getIsUse() == 1) {
                            isContainUse = true;
                            selectedCoupon = bean;
                            couponText.setText("¥" + selectedCoupon.getCouponMoney() + "优惠券");
                            break;
                        }
                    }
                    if (!isContainUse) {
                        couponText.setText("选择优惠券");
                    }
                }
            } else {
                couponText.setText("选择优惠券");
            }
            // 可重选
            if (TextUtils.equals(orderPreBean.getIsPayment(), "0")) {
                // When isPayment is "0", a zero-money coupon with id "0" is appended so the user
                // can pick no discount from the wheel; submitOrder turns that entry into an empty
                // couponId.
                OrderPreBean.CouponListBean bean = new OrderPreBean.CouponListBean();
                bean.setCouponMoney(0);
                bean.setId("0");
                couponList.add(bean);
                priceText.setText("(可重选)");
            } else {
                priceText.setText("");
            }
            // Recomputes the button amount so it reflects any preselected coupon.
            updatePaymentAmount();
        } else {// 无优惠券
            // With no coupons the selection is cleared and the button shows the server amount.
            selectedCoupon = null;
            couponText.setText("无优惠券");
            priceText.setText("");
            updatePaymentAmount();
        }
        // The coupon row is added in both branches, so couponShow gets exactly one row per call.
        couponShow.addView(view);
    }
}
