/*
 * A bottom-panel fragment on the home map shows the car chosen in a horizontal gallery, lets the
 * user review its insurance and service options, and submits a rental order. The host passes
 * itself in through setScrollViewInstance before the view is created. When the host is a
 * HomeMapManager, the rental and pre-money buttons on its home fragment are wired to this
 * fragment. updateCarList supplies the list and position, and each gallery selection runs
 * bindCarInfo, which fills the panel, resets the option choices and starts a Baidu reverse geocode
 * whose result fills the location text. submitOrder sends a signed request, and its reply comes
 * back to loadNetData.
 */
package cn.solvavan.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.MyApplication;
import cn.solvavan.app.adapter.CarCategoryAdapter;
import cn.solvavan.app.adapter.ImageGalleryAdapter;
import cn.solvavan.app.bean.CreateNewOrderTwoBean;
import cn.solvavan.app.bean.GetCanCarListBean;
import cn.solvavan.app.callback.ListenerMarker;
import cn.solvavan.app.callback.ScrollViewListener;
import cn.solvavan.app.callback.StateMarker;
import cn.solvavan.app.homemap.HomeMapManager;
import cn.solvavan.app.model.CreateNewOrderTwoModel;
import cn.solvavan.app.ui.activity.FeeInfoActivity;
import cn.solvavan.app.ui.activity.InsuranceInfoActivity;
import cn.solvavan.app.ui.activity.OrderLineActivity;
import cn.solvavan.app.util.DateImageUtils;
import cn.solvavan.app.util.ListViewHeightHelper;
import cn.solvavan.app.widget.EVListView;
import cn.solvavan.app.widget.TipDialog;
import cn.feezu.exiangxing.R;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zalleria.library.fragment.BaseFragment;
import com.zalleria.library.view.gallery.GalleryFlow;

import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import cn.solvavan.app.adapter.BaseListAdapter;

import net.data.NetDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives order replies as a NetDataListener, gallery selections as an OnItemSelectedListener,
 * and address lookups as an OnGetGeoCoderResultListener.
 */
public class TimeHomeRentalDialogFragment extends BaseFragment
        implements
        NetDataListener,
        StateMarker,
        ListenerMarker,
        AdapterView.OnItemSelectedListener,
        OnGetGeoCoderResultListener {

    /**
     * Each selection in this gallery rebinds the whole panel through onItemSelected.
     */
    @BindView(R.id.gallery_time)
    GalleryFlow galleryTime;
    @BindView(R.id.tv_car_location)
    TextView tvCarLocation;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.tv_car_color_rental)
    TextView tvCarColorRental;
    @BindView(R.id.tv_enterprise_account)
    TextView tvEnterpriseAccount;
    /**
     * submitOrder reads its checked state and sends isEnterprise as "1" or "0".
     */
    @BindView(R.id.switch_enterprise_account)
    SwitchCompat switchEnterpriseAccount;
    @BindView(R.id.tv_gongli_price)
    TextView tvGongliPrice;
    @BindView(R.id.tv_act)
    TextView tvAct;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_slide_image)
    ImageView ivSlideImage;
    @BindView(R.id.tv_distance_how)
    TextView tvDistanceHow;
    @BindView(R.id.tv_battery_life)
    TextView tvBatteryLife;
    @BindView(R.id.tv_distance_walk)
    TextView tvDistanceWalk;
    @BindView(R.id.tv_residue_title)
    TextView residueTitleView;

    /**
     * Set by setScrollViewInstance and read only in onCreateView, so it must be set before the
     * view is created to have any effect.
     */
    private ScrollViewListener carInfoView;
    /**
     * Replaced on every updateCarList call; gallery positions index into it.
     */
    private List<GetCanCarListBean.DataBean.ListBean> cachedCarList;
    /**
     * Built lazily by getGalleryAdapter, and only once a list is cached; afterwards updateCarList
     * pushes new data into it.
     */
    private CarCategoryAdapter galleryAdapter;
    /**
     * Assigned only when the host is a HomeMapManager; otherwise it stays null and the
     * home-fragment buttons are not wired.
     */
    HomeMapManager carPresenter;

    private String openEventFlag;

    @BindView(R.id.tv_car_park)
    TextView parkNameView;//停车点
    @BindView(R.id.top_round)
    ImageView topView;
    @BindView(R.id.tv_car_penalty)
    TextView penaltyView;//逾期罚金
    @BindView(R.id.tv_car_rentTime)
    TextView rentTimeView;//租车参考时间
    @BindView(R.id.tv_car_ower_phone)
    TextView ownerPhoneName;
    @BindView(R.id.tv_car_ower_name)
    TextView owerNameView;// 车主姓名
    /**
     * Created in onCreateView and released in onDestroyView; bindCarInfo uses it for reverse
     * lookups.
     */
    private GeoCoder geoCoder;
    /**
     * Taken from the selected list entry in onItemSelected, compared with "1" when building the
     * model title, and sent as isPersonal.
     */
    String personalFlag;//是否个人车辆
    @BindView(R.id.iv_slide_close)
    ImageView ivSlideClose;
    @BindView(R.id.rl_qy)
    RelativeLayout rlQy;
    @BindView(R.id.rl_send_car_line)
    View rlSendCarLine;

    private View rootView;
    @BindView(R.id.rl_act_view)
    RelativeLayout rlActView;
    @BindView(R.id.lv_insurance)
    EVListView insuranceView;
    @BindView(R.id.line_insurance)
    View insureLine;
    @BindView(R.id.lv_service)
    EVListView serviceView;
    @BindView(R.id.line_service)
    View serviceLine;
    @BindView(R.id.view_act)
    View viewAct;
    @BindView(R.id.iv_price_arrow)
    ImageView priceArrowView;
    @BindView(R.id.list_scrollView)
    ScrollView listScrollView;
    @BindView(R.id.tv_activity_content)
    TextView activityContentView;
    /**
     * Re-read from UserPrefs on every bind; "1" shows the enterprise row.
     */
    private String enterpriseStatus;
    /**
     * A new adapter is created on every bind, because each car has its own lists.
     */
    private BaseListAdapter<GetCanCarListBean.ServiceEnty> insuranceAdapter;
    private BaseListAdapter<GetCanCarListBean.ServiceEnty> serviceAdapter;

    /**
     * Only request code 3 is handled, which is the code submitOrder gives CreateNewOrderTwoModel;
     * any other code is ignored.
     */
    @Override
    public void loadNetData(Object resultObj, int what) {
        switch (what) {
            case 3:
                CreateNewOrderTwoBean submitBean = (CreateNewOrderTwoBean) resultObj;

                // The literal is the receiver and the later checks use TextUtils.equals, so a null
                // code falls through to the final toast instead of throwing.
                if ("10000".equals(submitBean.getCode())) {
                    //下单成功后跳转订单页面

                    CreateNewOrderTwoBean.DataEntity data = submitBean.getData();

                    // Navigation happens only with non-null data and a non-empty order id;
                    // otherwise this success branch does nothing visible.
                    if (data != null) {
                        String orderId = data.getOrderId();
                        if (isNotEmpty(orderId)) {
                            // The home fragment's flag is set before the order screen opens.
                            carPresenter.getHomeFragment().orderCreated = true;
                            OrderLineActivity.start(getActivity(), orderId, true);
                        }
                    }
                } else if (TextUtils.equals("10005", submitBean.getCode())) {
                    //用户余额不足弹充值框
                    showRechargeDialog(submitBean.getMessage());
                } else if (TextUtils.equals("10007", submitBean.getCode())) {
                    //用户未认证
                    showAuthDialog(submitBean.getMessage());
                } else if (TextUtils.equals("10008", submitBean.getCode())) {
                    //需要购买会员
                    showBuyMemberDialog(" 您的征信认证通过啦！只需要缴纳\n¥" + UserPrefs.getMemberFee() + "会员费就可以使用我们的服务啦！");
                } else {
                    //其他错误信息
                    toast(submitBean.getMessage());
                }
                // Each non-success code ends in a dialog or a toast, and none of them navigates.
                break;
        }
    }

    /**
     * The null check is needed because carPresenter is only set for HomeMapManager hosts.
     */
    @OnClick({R.id.iv_slide_close})
    public void onClick() {

        if (carPresenter != null) {
            carPresenter.setMapMode(false);
        }
    }

    /**
     * Opens the fee explanation screen; it needs no car data.
     */
    @OnClick(R.id.ll_fee_details)
    public void onClickFee() {
        FeeInfoActivity.start(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied here.
        rootView = inflater.inflate(R.layout.layout_car_info, null);
        // Binding must come before any setup below touches the annotated views.
        ButterKnife.bind(this, rootView);
        // If the host is not set yet, the buttons are left unwired and the scroll view is never
        // handed over.
        if (carInfoView != null) {
            if (carInfoView instanceof HomeMapManager) {
                carPresenter = (HomeMapManager) carInfoView;
                // carPresenter must be assigned before these two calls, because both dereference
                // it.
                setupRentalButton();
                setupPreMoneyButton();
            }
            // Gives the host this panel's scroll view.
            carInfoView.onScroll(listScrollView);
        }
        // Uses any list and position that updateCarList cached before the view existed.
        setupGallery();
        geoCoder = GeoCoder.newInstance();
        // Results arrive asynchronously in onGetReverseGeoCodeResult.
        geoCoder.setOnGetGeoCodeResultListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The geocoder is destroyed with the view; onCreateView makes a new one.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    /**
     * Forward geocoding results are not acted on; only reverse lookups are issued by this
     * fragment.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code clears the location instead of leaving the previous
        // car's address.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // Guards against a view that is not bound.
            if (tvCarLocation != null)
                tvCarLocation.setText("");
            return;
        }

        if (tvCarLocation != null)
            tvCarLocation.setText(result.getAddress());
    }

    /**
     * The chosen position drives the rest: the selected car, vehicleId and personalFlag all come
     * from cachedCarList at that index.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Keeps the gallery's selection in line with the reported position.
        if (galleryTime != null) {
            galleryTime.setSelection(position);
        }
        // With a null or empty list the selection is ignored, and the previous car stays shown.
        if (cachedCarList != null && cachedCarList.size() > 0) {
            // position comes from the gallery and is assumed to lie within cachedCarList; vehicleId
            // and personalFlag are taken from this entry and sent later by submitOrder.
            GetCanCarListBean.DataBean.ListBean listBean = cachedCarList.get(position);
            vehicleId = listBean.getId();
            personalFlag = listBean.getIsPersonal();
            if (listBean != null) {
                // selectedCar is updated here as well as in updateCarList.
                selectedCar = listBean;
                // Refreshes every field and resets the insurance and service choices for the new
                // car.
                bindCarInfo(listBean);
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Must be called before onCreateView; later calls are not seen until the view is created
     * again.
     */
    public final void setScrollViewInstance(ScrollViewListener instance) {
        carInfoView = instance;
    }

    /**
     * Returns null while no list has been cached, so the gallery may first get a null adapter.
     */
    private ImageGalleryAdapter getGalleryAdapter() {
        if (galleryAdapter == null && cachedCarList != null) {
            galleryAdapter = new CarCategoryAdapter(getActivity(), cachedCarList);
        }
        return galleryAdapter;
    }

    /**
     * Runs only while the fragment is attached; the spacing is 20 and selection callbacks are
     * turned off during flings.
     */
    private void setupGallery() {
        if (isAdded()) {
            galleryTime.setSpacing(20);
            galleryTime.setCallbackDuringFling(false);
            galleryTime.setOnItemSelectedListener(this);
            galleryTime.setAdapter(getGalleryAdapter());
            // selectedPosition is still -1 when updateCarList has not run yet.
            galleryTime.setSelection(selectedPosition);
        }
    }

    GetCanCarListBean.DataBean.ListBean selectedCar;
    /**
     * Defaults to the first insurance entry of the bound car; its id is sent as
     * compulsoryInsuranceIds, or "" when it is null.
     */
    GetCanCarListBean.ServiceEnty selectedInsurance;

    /**
     * Cleared on every bind; joined with commas into serviceInsuranceIds when the order is
     * submitted.
     */
    List<String> selectedServiceIds = new ArrayList<>();
    private String vehicleId;

    /**
     * 提交订单
     */
    final void submitOrder() {
        // Stays "" when no service ids are selected.
        String serviceIds = "";
        StringBuffer buffer = new StringBuffer();
        for (String id : selectedServiceIds) {
            buffer.append(id);
            buffer.append(",");
        }
        try {
            // The trailing comma is dropped; for ids "a" and "b" the value sent is "a,b". With no
            // selected ids the empty string is sent.
            if (buffer.length() > 0) {
                serviceIds = buffer.substring(0, buffer.length() - 1);
            }
        } catch (Exception e) {
        }

        //下单
        String insuranceId = "";
        // With no insurance chosen, an empty string is sent.
        if (selectedInsurance != null) {
            insuranceId = selectedInsurance.getId();
        }
        RequestMap requestMap = new RequestMap();
        // Attaches a progress dialog to the current activity for the request.
        requestMap.setShowNetDialog(getActivity());
        requestMap.put("customerId", UserPrefs.getUserIdFallback());
        requestMap.put("vehicleId", vehicleId);
        requestMap.put("isPersonal", personalFlag);
        // The signature is computed while the map holds only customerId, vehicleId and isPersonal;
        // the token and the entries below are added afterwards, so moving any put across this line
        // changes what gets signed.
        String token = TokenUtils.signRequest("order/submitNewOrder", requestMap);
        requestMap.put("token", token);

        // Read at submit time, so toggling right before confirming takes effect.
        if (switchEnterpriseAccount.isChecked()) {
            requestMap.put("isEnterprise", "1");
        } else {
            requestMap.put("isEnterprise", "0");
        }

        requestMap.put("compulsoryInsuranceIds", insuranceId);
        requestMap.put("serviceInsuranceIds", serviceIds);
        // Creating the model starts the request, and its reply reaches loadNetData with code 3.
        new CreateNewOrderTwoModel(this, requestMap, 3);
    }

    /**
     * 是否确认租车
     */
    final void showConfirmRentDialog() {
        // Confirming hands control to RentalDialogCallback; cancelling just closes the dialog.
        TipDialog tipDialog = new TipDialog(getActivity());
        tipDialog.setIcon(false, true, R.drawable.icon_user_token_tips);
        tipDialog.setCancelTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
        tipDialog.setConfirmTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
        tipDialog.setConfirmText("确认租车");
        tipDialog.setCancelText("我再想想");
        tipDialog.setOnConfirmListener(new RentalDialogCallback(this));
        tipDialog.setMessage("该车只能在车辆当前位置还车，确定要租车吗？");
        tipDialog.show();
    }

    /**
     * 隐藏预约车按钮并设置其监听
     */
    public void setupPreMoneyButton() {
        // Hides the home fragment's pre-money button while still giving it a listener.
        carPresenter.getHomeFragment().btnPreMoney.setVisibility(View.GONE);
        carPresenter.getHomeFragment().btnPreMoney.setOnClickListener(new ServiceBeanClickListener(this));
    }

    /**
     * 给租车按钮设置租车的监听
     */
    public void setupRentalButton() {
        // Called from onCreateView only when the host is a HomeMapManager.
        carPresenter.getHomeFragment().btnRentalCar.setOnClickListener(new RentalButtonClickListener(this));
    }

    /**
     * -1 means nothing selected yet; updateCarList compares new positions against it.
     */
    private int selectedPosition = -1;


    /**
     * The adapter gets this fragment, so rows can report back; unlike the insurance list, no
     * height adjustment follows.
     */
    private void showServiceList(List<GetCanCarListBean.ServiceEnty> serviceList) {
        serviceAdapter = new DriverInsuranceAdapter(this, getActivity(), serviceList, R.layout.item_service);
        serviceView.setAdapter(serviceAdapter);
    }

    /**
     * The height is computed after setAdapter, because it depends on the adapter's rows.
     */
    private void showInsuranceList(List<GetCanCarListBean.ServiceEnty> insuranceList) {
        insuranceAdapter = new ServiceInsuranceAdapter(this, getActivity(), insuranceList, R.layout.item_insurance);
        insuranceView.setAdapter(insuranceAdapter);
        ListViewHeightHelper lvHelper = new ListViewHeightHelper();
        lvHelper.setListViewHeightBasedOnChildren(insuranceView);
        insuranceView.setOnItemClickListener(new ToastItemClickListener(this));
    }

    /**
     * 显示购买会员对话框
     */
    private void showBuyMemberDialog(String msg) {
        // Confirming goes to MemberPayClickListener; the message is built in loadNetData from the
        // stored member fee.
        TipDialog tipDialog = new TipDialog(getActivity());
        tipDialog.setIcon(false, true, R.drawable.icon_user_token_tips);
        tipDialog.setCancelTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
        tipDialog.setConfirmTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
        tipDialog.setConfirmText("购买会员");
        tipDialog.setCancelText("我再想想");
        tipDialog.setOnConfirmListener(new MemberPayClickListener(this));
        tipDialog.setMessage(msg);
        tipDialog.show();
    }

    /**
     * 租车页面，企业相关控件
     */
    protected void setEnterpriseVisible(boolean visible) {
        // Only the rlQy row is toggled; GONE also removes its space.
        if (visible) {
            rlQy.setVisibility(View.VISIBLE);
        } else {
            rlQy.setVisibility(View.GONE);
        }
    }

    /**
     * 显示充值提示对话框
     */
    private void showRechargeDialog(String msg) {
        // Shown for the insufficient-balance reply; confirming goes to MemberAccountClickListener.
        TipDialog tipDialog = new TipDialog(getActivity());
        tipDialog.setIcon(false, true, R.drawable.ic_return_area_tip);
        tipDialog.setCancelTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
        tipDialog.setConfirmTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
        tipDialog.setConfirmText("去充值");
        tipDialog.setCancelText("知道了");
        tipDialog.setOnConfirmListener(new MemberAccountClickListener(this));
        tipDialog.setMessage(msg);
        tipDialog.show();
    }

    /*
        保险详情点击事件
     */
    void showInsuranceInfo(GetCanCarListBean.ServiceEnty insuranceBean) {
        try {
            double money = Double.parseDouble(insuranceBean.getInsuranceMoney());
            // Built on the application context but started through the fragment, so the current
            // activity is the one launching it.
            Intent intent = new Intent(MyApplication.getInstance(), InsuranceInfoActivity.class);
            intent.putExtra("tips", money == 2.00 ? getString(R.string.insure_tips1) : getString(R.string.insure_tips2));
            intent.putExtra("money", money);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定车辆信息
     */
    private void bindCarInfo(GetCanCarListBean.DataBean.ListBean carInfo) {
        // A null car returns before the reset, so the earlier choices stay.
        if (carInfo == null)
            return;
        // Clears the choices so that options from the previous car are not submitted with the new
        // vehicleId.
        selectedServiceIds.clear();
        selectedInsurance = null;

        String categoryName = carInfo.getCategoryName();
        String carNum = carInfo.getCarNum();
        String batteryLife = carInfo.getCarLife();
        String dianliang = carInfo.getDianliang();
        String carColor = carInfo.getCarColor();
        String minutePrice = carInfo.getMinutePrice();
        String kmsPrice = carInfo.getKmsPrice();

        // Shown with a ¥ prefix; an empty price leaves the old text in place.
        if (isNotEmpty(minutePrice)) {
            if (tvPrice != null) {
                tvPrice.setText("¥" + minutePrice);
            }
        }
        if (isNotEmpty(kmsPrice)) {
            tvGongliPrice.setText(kmsPrice);
        }
        // Personal cars show owner, rentable time and penalty, and their activity row is not
        // clickable; company cars hide these and show the price arrow.
        if (TextUtils.equals("1", carInfo.getIsPersonal())) {
            //个人车辆
            String carOwnerName = carInfo.getCarOwnerName();
            String carOwnerTel = carInfo.getCarOwnerTel();
            owerNameView.setText(
                    "车主姓名：" + (TextUtils.isEmpty(carOwnerName) ? "--" : carOwnerName) + "　联系电话：");
            ownerPhoneName.setText(TextUtils.isEmpty(carOwnerTel) ? "--" : carOwnerTel);
            owerNameView.setVisibility(View.VISIBLE);
            ownerPhoneName.setVisibility(View.VISIBLE);
            rentTimeView.setText("可租时间：" + carInfo.getCanRentTimeSlot());
            rentTimeView.setVisibility(View.VISIBLE);
            // An empty penalty is shown as "0".
            penaltyView.setText("未按时还车违约金：" + (TextUtils.isEmpty(carInfo.getPenaltyPrice()) ? "0" : carInfo.getPenaltyPrice()) + "元");
            penaltyView.setVisibility(View.VISIBLE);
            penaltyView.setVisibility(View.VISIBLE);
            priceArrowView.setVisibility(View.GONE);
            rlActView.setClickable(false);
        } else {
            //公司车辆
            owerNameView.setVisibility(View.GONE);
            ownerPhoneName.setVisibility(View.GONE);
            rentTimeView.setVisibility(View.GONE);
            penaltyView.setVisibility(View.GONE);
            priceArrowView.setVisibility(View.VISIBLE);
            rlActView.setClickable(true);
        }

        // Event text shows only when the flag is "1" and start, end and name are all non-empty; it
        // reads as formatted start + "到" + formatted end + event name.
        openEventFlag = carInfo.getIsOpenEvent();
        if (isNotEmpty(openEventFlag)) {
            if (openEventFlag.equals("1")) {
                //开启活动
                carInfo.getEffectStartTime();
                String effectStartTime = carInfo.getEffectStartTime();
                String effectEndTime = carInfo.getEffectEndTime();
                String eventName = carInfo.getEventName();
                if (isNotEmpty(effectStartTime) && isNotEmpty(effectEndTime) && isNotEmpty(eventName)) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(DateImageUtils.formatDateTimeSeconds(effectStartTime)).append("到").append(DateImageUtils.formatDateTimeSeconds(effectEndTime)).append(eventName);
                    activityContentView.setText(buffer);
                    activityContentView.setVisibility(View.VISIBLE);
                } else {
                    activityContentView.setVisibility(View.GONE);
                }

            } else {
                activityContentView.setVisibility(View.GONE);
            }
        } else {
            activityContentView.setVisibility(View.GONE);
        }
        // The "折后价" tag is hidden only when both discounts are 100; for example, 100 and 90 shows
        // it.
        int discount = carInfo.getMinuteDiscount();
        int kmDiscount = carInfo.getMileageDiscount();

        if (discount == 100 && kmDiscount == 100) {
            tvAct.setVisibility(View.GONE);
        } else {
            tvAct.setText("折后价");
            tvAct.setVisibility(View.VISIBLE);
        }

        // The branch name is preferred, and the parking-lot name is used only when the branch name
        // is empty.
        String branchName = carInfo.getBranchName();

        if (isNotEmpty(branchName)) {
            parkNameView.setText(branchName);
        } else {
            String parkingName = carInfo.getParkinglotName();
            parkNameView.setText(parkingName);
        }
        enterpriseStatus = UserPrefs.getIsEnterprise();

        String enterPriseName = UserPrefs.getEnterpriseName();

        String lat = carInfo.getLatitude();
        String lng = carInfo.getLongitude();

        // Coordinates are parsed as float and widened for LatLng; a parse failure or a missing
        // value clears the location at once.
        if (isNotEmpty(lat) && isNotEmpty(lng)) {
            try {
                float latitude = Float.valueOf(lat);
                float longitude = Float.valueOf(lng);
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)));
            } catch (Exception e) {
                tvCarLocation.setText("");
                e.printStackTrace();
            }
        } else {
            tvCarLocation.setText("");
        }

        // The title uses the personalFlag field, not carInfo; for example, category "A", plate "B"
        // and flag "1" give "A/B(个人车辆)".
        if (isNotEmpty(categoryName)) {
            //车型库中车的型号
            if (isNotEmpty(carNum)) {
                //有车牌号
                tvCarModel.setText(categoryName + "/"
                        + carNum + "" + (TextUtils.equals(personalFlag, "1") ? "(个人车辆)" : ""));
            } else {
                //没有车牌号
                tvCarModel.setText(categoryName + "" +
                        (TextUtils.equals(personalFlag, "1") ? "(个人车辆)" : ""));
            }

        } else {
            //非车型库中的车
            if (isNotEmpty(carNum)) {
                tvCarModel.setText(carNum + (TextUtils.equals(personalFlag, "1") ? "(个人车辆)" : ""));
            } else {
                tvCarModel.setText((TextUtils.equals(personalFlag, "1") ? "(个人车辆)" : ""));
            }
        }
        // The server supplies both the label and its value for the remaining-range row.
        residueTitleView.setText(carInfo.getShowTitle());
        tvBatteryLife.setText(carInfo.getShowValue());
        // An empty color is shown as "无".
        if (isNotEmpty(carColor)) {
            try {
                tvCarColorRental.setText(carColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvCarColorRental.setText("无");
        }

        // The enterprise row is shown only for status "1", and the enterprise name is appended
        // when it is present.
        if (isNotEmpty(enterpriseStatus)) {
            if (enterpriseStatus.equals("1")) {
                //开通企业服务
                tvEnterpriseAccount.setText("企业用户 " + (isNotEmpty(enterPriseName) ? enterPriseName : ""));
                setEnterpriseVisible(true);
            } else {
                setEnterpriseVisible(false);
            }
        } else {
            setEnterpriseVisible(false);
        }

        List<GetCanCarListBean.ServiceEnty> insuranceList = carInfo.getInsuranceList();

        // The first insurance is preselected; the list is rebound even when it is null or empty,
        // which replaces the old rows.
        if (insuranceList != null && !insuranceList.isEmpty()) {
            insureLine.setVisibility(View.VISIBLE);
            selectedInsurance = insuranceList.get(0);
            showInsuranceList(insuranceList);
        } else {
            insureLine.setVisibility(View.GONE);
            showInsuranceList(insuranceList);
        }

        List<GetCanCarListBean.ServiceEnty> serviceList = carInfo.getServiceList();

        // The divider shows only when the car has at least one service.
        if (serviceList != null && serviceList.size() > 0) {
            serviceLine.setVisibility(View.VISIBLE);
        } else {
            serviceLine.setVisibility(View.GONE);
        }

        // Called for null or empty lists too, so the previous car's services are replaced.
        showServiceList(serviceList);
    }

    /**
     * 显示认证提示对话框
     */
    private void showAuthDialog(String msg) {
        // Shown for the unverified-user reply; confirming goes to UserInfoTokenClickListener.
        TipDialog tipDialog = new TipDialog(getActivity());
        tipDialog.setIcon(false, true, R.drawable.ic_return_area_tip);
        tipDialog.setCancelTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
        tipDialog.setConfirmTextColor(MyApplication.getInstance().getResources().getColor(R.color.main_color));
        tipDialog.setConfirmText("去认证");
        tipDialog.setCancelText("知道了");
        tipDialog.setOnConfirmListener(new UserInfoTokenClickListener(this));
        tipDialog.setMessage(msg);
        tipDialog.show();
    }

    /**
     * The list is cached before the early return, so a repeated position still stores the new list
     * but does not refresh the gallery.
     */
    public void updateCarList(List<GetCanCarListBean.DataBean.ListBean> carList, String buriedPoint, int gallerySelectPosition) {
        // skip when the same position is already selected
        cachedCarList = carList;
        // For example, with selectedPosition 2, a call with 2 returns here; the first call always
        // passes because selectedPosition starts at -1.
        if (selectedPosition != -1 && selectedPosition == gallerySelectPosition) {
            return;
        }
        // gallerySelectPosition must index into carList.
        if (carList != null) {
            selectedCar = carList.get(gallerySelectPosition);
        }
        selectedPosition = gallerySelectPosition;
        // Before the view exists the gallery is null; setupGallery later applies the cached list
        // and position.
        if (galleryTime != null) {
            // The first call creates and sets the adapter; later calls only swap its data.
            if (galleryAdapter == null) {
                galleryTime.setAdapter(getGalleryAdapter());
                galleryTime.setSelection(gallerySelectPosition);
            } else {
                galleryAdapter.setData(carList);
                galleryTime.setSelection(gallerySelectPosition);
            }
        }
    }

    /**
     * Visible shows the slide handle and top image and hides the close icon; otherwise the handle
     * keeps its space as INVISIBLE while the top image is removed.
     */
    public void setSlideVisible(boolean visible) {
        // Returns early only when both images are unbound.
        if (ivSlideImage == null && ivSlideClose == null) {
            return;
        }
        if (visible) {
            ivSlideImage.setVisibility(View.VISIBLE);
            ivSlideClose.setVisibility(View.GONE);
            topView.setVisibility(View.VISIBLE);
        } else {
            ivSlideImage.setVisibility(View.INVISIBLE);
            ivSlideClose.setVisibility(View.VISIBLE);
            topView.setVisibility(View.GONE);
        }
    }


}
