/*
 * Withdraw-cash screen: shows the withdrawable balance from the member entry in the launch Intent,
 * checks the account and amount, sends a signed withdraw request and lists past withdrawals. Both
 * requests are sent through models that answer to loadNetData, told apart by request code: the
 * button id for the withdraw and the list id for the history. After a successful withdraw the
 * balance is lowered locally and the history reloads from page one. The page and resetPage fields
 * decide whether a list response replaces or extends dataList.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.BaseBean;
import cn.solvavan.app.bean.MemberUserInfoBean;
import cn.solvavan.app.bean.WithdrawList;
import cn.solvavan.app.model.AddWithdrawListModel;
import cn.solvavan.app.model.AddWithdrawModel;
import cn.solvavan.app.util.AppUtils;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;
import com.zalleria.library.view.NoDataView;
import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import cn.solvavan.app.adapter.BaseListAdapter;

import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WithdrawCashActivity extends BaseActivity implements NetDataListener, PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.tv_evaccount_money)
    TextView tvEvaccountMoney;
    @BindView(R.id.lv_charge_detail)
    PullToRefreshListView refreshList;
    @BindView(R.id.ndv_nodata)
    NoDataView ndvNodata;
    @BindView(R.id.et_withdrawcash)
    ClearableEditText etWithdrawcash;
    @BindView(R.id.et_account)
    ClearableEditText etAccount;
    private ListView listView;
    private BaseListAdapter<WithdrawList.DataBean.ListBean> adapter;
    private List<WithdrawList.DataBean.ListBean> dataList;
    /**
     * Balance string from the member entry; it stays null when no entry was passed, and then the
     * withdraw-all action does nothing.
     */
    private String remainMoney;
    /**
     * Amount read by validateInput with any ¥ removed; submitWithdraw sends it and loadNetData
     * subtracts it from remainMoney.
     */
    private String withdrawMoney;
    /**
     * Member entry from the launch Intent; its remainMoney is updated after a successful withdraw.
     */
    private MemberUserInfoBean.DataEntity memberInfo;


    public WithdrawCashActivity() {
        // Starting as an empty string keeps withdrawMoney non-null before the first validation.
        withdrawMoney = "";
    }

    @OnClick(R.id.tv_total)
    public void onWIthdrawAllCash() {
        if (!TextUtils.isEmpty(remainMoney)) {
            double balance = 0;
            try {
                // Parsing normalises the text, e.g. "12.50" becomes "12.5"; if parsing fails the
                // field is left as it was.
                balance = Double.parseDouble(remainMoney);
                etWithdrawcash.setText(String.valueOf(balance));
            } catch (Exception e) {

            }
        }

    }

    @OnClick(R.id.btn_withdrawcash)
    public void onWithdrawCash() {
        // Repeat clicks that AppUtils.isRepeatedClick reports for this button id are dropped.
        if (AppUtils.isRepeatedClick(R.id.btn_withdrawcash)) {
            return;
        }

        if (validateInput()) {
            submitWithdraw();
            // The account is saved as soon as the request is sent, before any response, and
            // initData refills it the next time the screen opens.
            UserPrefs.setWithdrawCashAccount(etAccount.getText().toString().trim());
        }

    }

    /**
     * Returns false with a toast when the account is blank or the amount is empty or zero; on
     * true, withdrawMoney holds the amount without ¥.
     */
    private boolean validateInput() {

        if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
            toast("请输入取现账户");
            return false;
        }
        withdrawMoney = etWithdrawcash.getText().toString();
        if (withdrawMoney.contains("¥")) {
            withdrawMoney = withdrawMoney.replace("¥", "");
        }
        // Zero is rejected by matching the exact strings "0", "0.", "0.0" and "0.00", not by
        // parsing the number.
        if (TextUtils.isEmpty(withdrawMoney) || TextUtils.equals("0", withdrawMoney) || TextUtils.equals("0.", withdrawMoney) || TextUtils.equals("0.0", withdrawMoney) || TextUtils.equals("0.00", withdrawMoney)) {
            toast("输入金额错误");
            return false;
        }
        return true;
    }

    /**
     * 列表刷新完成后结束刷新状态
     */
    private void finishRefresh() {
        if (refreshList.isRefreshing()) {
            refreshList.onRefreshSuccessComplete();
        }
    }

    /**
     * Last page loaded into dataList; onPullUpToRefresh asks for page + 1.
     */
    public int page = 1;
    /**
     * Set before each list request: true makes the next response clear dataList and set page to 1,
     * false makes it append and add one to page.
     */
    public boolean resetPage = false;

    /**
     * Reloads history from page 1, replacing the current rows once the response arrives.
     */
    private void reload(boolean showDialog) {
        resetPage = true;
        requestWithdrawList(showDialog, 1);
    }

    private void initAdapter() {
        // On first creation dataList is still null here, since only loadNetData creates it; rows
        // reach the adapter through setData.
        adapter = new WithdrawListAdapter(
                this,
                this,
                dataList,
                R.layout.item_withdraw_detail);
        listView.setAdapter(adapter);
    }

    private void initViews() {
        etWithdrawcash.setImeOptions(EditorInfo.IME_ACTION_DONE);
        InputFilter[] filters = {new DecimalInputFilter(this)};
        etWithdrawcash.setFilters(filters);
        listView = refreshList.getRefreshableView();
        // DISABLED switches off pulling on the list, so history is fetched through reload().
        refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
        initAdapter();

    }

    /**
     * Builds the withdraw request with the blocking net dialog; the model reports back to
     * loadNetData with btn_withdrawcash as the request code.
     */
    private void submitWithdraw() {
        RequestMap requestMap = new RequestMap();
        requestMap.setShowNetDialog(this);
        String userId = UserPrefs.getUserId();
        requestMap.put("customerId", userId);
        requestMap.put("applyMoney", withdrawMoney);
        requestMap.put("memo",etAccount.getText().toString().trim());
        // The token is computed from the map as filled so far, so it is put after all other
        // fields.
        requestMap.put("token", TokenUtils.signRequest("customer/addWithdraw", requestMap));
        new AddWithdrawModel(this, requestMap, R.id.btn_withdrawcash);
    }

    /**
     * Reads the member entry stored under "entry"; without a bundle or entry the balance label is
     * left untouched and remainMoney stays null.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            memberInfo = (MemberUserInfoBean.DataEntity) bundle.getSerializable("entry");
            if (memberInfo != null) {
                remainMoney = memberInfo.getRemainMoney();
                if (!TextUtils.isEmpty(remainMoney)) {
                    double balance = 0;
                    try {
                        balance = Double.parseDouble(remainMoney);
                        // A parseable balance is shown through AppUtils.formatDecimal; an empty
                        // one or a parse failure shows -- in place of the amount.
                        tvEvaccountMoney.setText("当前全部可提现金额：" + AppUtils.formatDecimal(balance) + "元");
                    } catch (Exception e) {
                        tvEvaccountMoney.setText("当前全部可提现金额：--元");
                    }
                } else {
                    tvEvaccountMoney.setText("当前全部可提现金额：--元");
                }
            }
        }
        // The account field is prefilled from the last saved account even when no entry was
        // passed.
        etAccount.setText(UserPrefs.getWithdrawCashAccount());
    }

    @Override
    public void loadNetData(Object result, int reqCode) {
        switch (reqCode) {
            case R.id.btn_withdrawcash:
                BaseBean addWithdrawBean = (BaseBean) result;
                // Code "10000" marks success in both kinds of response.
                if (TextUtils.equals(addWithdrawBean.getCode(), "10000")) {
                    double newBalance = 0;
                    double withdrawAmount = 0;
                    try {
                        withdrawAmount = Double.parseDouble(withdrawMoney);
                        // BigDecimal.valueOf works from each double's shortest decimal form, so a
                        // balance of "0.3" minus 0.1 gives 0.2, not the raw double result
                        // 0.19999999999999998.
                        newBalance = BigDecimal.valueOf(Double.parseDouble(remainMoney)).subtract(BigDecimal.valueOf(withdrawAmount)).doubleValue();
                        // Only a non-negative result updates memberInfo and remainMoney and
                        // silently reloads the history; a negative one shows -- and keeps the old
                        // values.
                        if (newBalance >= 0) {
                            tvEvaccountMoney.setText("当前全部可提现金额：" + AppUtils.formatDecimal(newBalance) + "元");
                            memberInfo.setRemainMoney(String.valueOf(newBalance));
                            remainMoney = memberInfo.getRemainMoney();
                            reload(false);
                        } else {
                            tvEvaccountMoney.setText("当前全部可提现金额：--元");
                        }
                    } catch (Exception e) {
                        tvEvaccountMoney.setText("当前全部可提现金额：--元");
                    }
                    // The server's message is toasted on success and on failure alike.
                    toast(addWithdrawBean.getMessage());
                } else {
                    toast(addWithdrawBean.getMessage());
                }
                break;

            case R.id.lv_charge_detail:
                // The refresh state ends before the code check, so a failed response also stops
                // the refresh indicator.
                finishRefresh();
                WithdrawList withdrawList = (WithdrawList) result;
                if (TextUtils.equals(withdrawList.getCode(), "10000")) {
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    // Example: after page 2 a pull-up asks for page 3, and page becomes 3 only
                    // when that response is appended.
                    if (resetPage) {
                        dataList.clear();
                        page = 1;
                    } else {
                        page++;
                    }

                    List<WithdrawList.DataBean.ListBean> list = withdrawList.getData().getList();
                    // Rows go into the same dataList instance that is then handed to the adapter.
                    dataList.addAll(list);
                    adapter.setData(dataList);
                } else {
                    toast(withdrawList.getMessage());
                }

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_withdraw_cash);
        ButterKnife.bind(this);
        setTitle("提现明细");
        // initData and initViews run after bind because both use the bound views.
        initData();
        initViews();
        // The first load shows the net dialog; later reloads after a withdraw do not.
        reload(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any refresh still running so the list does not stay in its refreshing state.
        finishRefresh();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Stamps the current time on the label, then reloads page 1 without a dialog, the same as
        // reload(false).
        refreshList.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(this, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));
        resetPage = true;
        requestWithdrawList(false, 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        refreshList.setLastUpdatedLabel(DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));
        resetPage = false;
        // Asks for the page after the last one loaded; page itself only advances when the response
        // arrives.
        requestWithdrawList(false, page + 1);
    }

    /**
     * Requests up to 100 rows of the given page; the model answers to loadNetData with
     * lv_charge_detail as the request code.
     */
    private void requestWithdrawList(boolean isShow, int reqPage) {
        RequestMap requestMap = new RequestMap();
        if (isShow) {
            requestMap.setShowNetDialog(this);
        }
        requestMap.put("rows", String.valueOf(100));
        requestMap.put("page", String.valueOf(reqPage));
        requestMap.put("customerId", UserPrefs.getUserId());
        requestMap.put("token", TokenUtils.signRequest("customer/getWithdrawList", requestMap));
        new AddWithdrawListModel(this, requestMap, R.id.lv_charge_detail);
    }
}
