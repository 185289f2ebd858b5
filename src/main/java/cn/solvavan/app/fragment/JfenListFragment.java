/*
 * Points-exchange screen: loads the user's coupon exchange rules with the point balance, lets the
 * user select one rule and sends an exchange request for it. The list lives inside a JfenView, and
 * createContentView fetches it there; this must run before initRefreshView uses refreshList and
 * listView. Responses come back through onNetResult and are told apart by model id: the layout id
 * for the rule list and 1 for an exchange. couponSpendSelecedList holds at most one entry, keyed
 * by data index, and the adapter reads it to show the tick.
 */
package cn.solvavan.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.adapter.BaseListAdapter;
import cn.solvavan.app.adapter.ListViewHolder;
import cn.solvavan.app.bean.CouponListBean;
import cn.solvavan.app.bean.CouponSpendListBean;
import cn.solvavan.app.bean.StatusBean;
import cn.solvavan.app.model.CouponSpendListModel;
import cn.solvavan.app.model.SendCouponModel;
import cn.solvavan.app.widget.JfenView;
import cn.feezu.exiangxing.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.zalleria.library.fragment.PageListFragment;
import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import commonlibrary.model.BaseModel;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;
import com.android.volley.VolleyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JfenListFragment extends PageListFragment implements AdapterView.OnItemClickListener {


    @BindView(R.id.fl_content)
    JfenView flContent;
    @BindView(R.id.btn_dh)
    Button btnDh;
    private View rootView;
    private PullToRefreshListView refreshList;
    private ListView listView;

    /**
     * Quantity sent as the count parameter of each exchange request, starting at "1".
     */
    String count = "1";
    private List<CouponListBean.DataEntity.ListEntity> couponList = new ArrayList<>();
    private CouponSpendAdapter adapter;
    /**
     * Selected rule keyed by its index in couponSpendList; each put is preceded by a clear, so the
     * map never has more than one entry.
     */
    private HashMap<Integer, CouponSpendListBean.DataBean.ListBean> couponSpendSelecedList = new HashMap<Integer,
            CouponSpendListBean.DataBean.ListBean>();
    /**
     * Rules from the latest list response; while it is null, onItemClick ignores taps.
     */
    private List<CouponSpendListBean.DataBean.ListBean> couponSpendList;

    @Override
    protected PullToRefreshBase initRefreshView() {
        PauseOnScrollListener pauseOnScrollListener = new PauseOnScrollListener(ImageLoader
                .getInstance(), true, true);
        refreshList.setOnScrollListener(pauseOnScrollListener);
        listView.setOnItemClickListener(this);
        return refreshList;
    }

    @Override
    public BaseModel createRequestModel() {
        // Sends only customerId and a token signed over it, with no paging parameters; the layout
        // id becomes the model id that onNetResult matches.
        RequestMap map = new RequestMap();
        map.setShowNetDialog(getActivity());
        map.put("customerId", UserPrefs.getUserId());
        String sign =
                TokenUtils.signRequest("integral/couponSpendList", map);
        map.put("token", sign);
        return new CouponSpendListModel(this, map, R.layout.fragment_jf);
    }

    @OnClick(R.id.btn_dh)
    public void onClick() {
        // Nothing is selected, so there is nothing to exchange.
        if (couponSpendSelecedList.isEmpty()) {
            return;
        } else {
            // The map has at most one entry, so the loop yields that rule's id.
            String ruleId = null;
            for (CouponSpendListBean.DataBean.ListBean selectedRule :
                    couponSpendSelecedList.values()) {
                    ruleId = selectedRule.getId();
            }
            // A selected rule without an id is not sent.
            if (ruleId == null) {
                return;
            }
            RequestMap map = new RequestMap();
            map.setShowNetDialog(getActivity());
            map.put("customerId", UserPrefs.getUserId());
            map.put("count", count);
            map.put("ruleDetailID", ruleId);
            // Signed over customerId, count and ruleDetailID; the token is added after signing.
            String sign =
                    TokenUtils.signRequest("integral/couponSpend"

                            , map);
            map.put("token", sign);
            // Model id 1 tags the exchange response in onNetResult.
            new SendCouponModel(this, map, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        // Gives the JfenView's exchange callback a JfenLoadClickListener that holds this fragment.
        flContent.setOnDuiHuan(new JfenLoadClickListener(this));
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onNetResult(Object object, int modelId) {
        if (modelId == 1) {
            StatusBean statusBean = (StatusBean) object;
            // Only code "10000" counts as success; any other code leaves the list unchanged.
            if (statusBean.getCode().equals("10000")) {
                createRequestModel();//兑换成功后刷新列表
            }
        }
        if (modelId == R.layout.fragment_jf) {
            CouponSpendListBean spendListBean = (CouponSpendListBean) object;
            // A non-success code keeps the current rows and the current selection.
            if (spendListBean.getCode().equals("10000")) {
                CouponSpendListBean.DataBean data = spendListBean.getData();
                bindCoupons(data);
            }
        }
    }

    /**
     * Applies a rule list response: shows the point balance, resets the selection to the first
     * rule, and reuses or creates the adapter.
     */
    private void bindCoupons(CouponSpendListBean.DataBean data) {
        String pointValue = data.getPointValue();
        if (isNotEmpty(pointValue))
        {
            // Example: "1234.9" parses to 1234.9 and the cast truncates it to 1234 for display; a
            // non-numeric value throws NumberFormatException.
            int points = (int) Double.parseDouble(pointValue);
            flContent.setJFText(String.valueOf(points));
        }
        if (!couponSpendSelecedList.isEmpty()) {
            couponSpendSelecedList.clear();
        }
        couponSpendList = data.getList();
        if (couponSpendList != null && couponSpendList.size() > 0) {
            // The first rule starts selected, so the exchange button has a target without a tap.
            couponSpendSelecedList.put(0, couponSpendList.get(0));
            if (adapter == null) {
                adapter = new CouponSpendAdapter(getActivity(), couponSpendList, R.layout
                        .item_coupon_spend);
            } else {
                adapter.setData(couponSpendList);
            }
            listView.setAdapter(adapter);
        } else if (adapter != null) {
            // An empty or missing list clears the shown rows but keeps the adapter; the selection
            // was already cleared above.
            adapter.setData(new ArrayList<CouponSpendListBean.DataBean.ListBean>());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VolleyLog.e("JF++++++++++++++" + position);
        if (couponSpendList == null) {
            return;
        }
        // The first two positions are not data rows, so the data index is position minus 2; a tap
        // at position 4 selects couponSpendList.get(2).
        if (position != ListView.INVALID_POSITION && position != 0 && position != 1) {
            //头部位置不能选中
            if (!couponSpendSelecedList.isEmpty()) {
                couponSpendSelecedList.clear();
            }
            couponSpendSelecedList.put(position - 2, couponSpendList.get(position - 2));
        }
        if (adapter != null) {
            // Redraws the rows so the tick follows the selection; this also runs for header taps,
            // which change nothing.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens NumDialogFragment preset with numCount, with a JfenCountListener holding this fragment
     * as its select callback.
     */
    void showNumDialog(String numCount) {
        NumDialogFragment dialog = NumDialogFragment.newInstance(numCount);
        dialog.setSelectCallback(new JfenCountListener(this));
        dialog.showDialogFragment(getActivity(), dialog);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_jf, null);
        ButterKnife.bind(this, rootView);
        // refreshList comes from inside JfenView rather than from a binding, so it can only be
        // read after flContent is bound above.
        refreshList = flContent.getRefreshListView();
        listView = refreshList.getRefreshableView();
        return rootView;
    }

    @Override
    public int getMaxPage() {
        return 1000000;
    }

    /**
     * Row adapter for exchange rules; it is an inner class because it reads the fragment's
     * selection map.
     */
    class CouponSpendAdapter extends BaseListAdapter<CouponSpendListBean.DataBean.ListBean> {

        public CouponSpendAdapter(Context ctx, List<CouponSpendListBean.DataBean.ListBean> items, int layoutId) {
            super(ctx, items, layoutId);
        }

        @Override
        public void convert(ListViewHolder holder, CouponSpendListBean.DataBean.ListBean item, int position) {
            TextView money = (TextView) holder.getView(R.id.tv_coupon_num_spend);
            ImageView ivSelect = (ImageView) holder.getView(R.id.iv_selected_coupon);
            String passMoney = item.getMoney();
            String passSpend = item.getSpend();
            if (isNotEmpty(passMoney) && isNotEmpty(passSpend)) {
                // Example: money "50.0" and spend "500" render as ¥50优惠券(500积分兑换); any fraction of
                // the money is dropped.
                int formMoney = (int) Double.valueOf(passMoney).doubleValue();
                money.setText("¥" + formMoney + "优惠券" + "(" + passSpend + "积分兑换)");
            }
            if (!couponSpendSelecedList.isEmpty()) {
                // position is the data index here, the same key that the fragment puts into the
                // map.
                if (couponSpendSelecedList.get(position) != null) {
                    //被选中
                    ivSelect.setVisibility(View.VISIBLE);
                } else {
                    //没有被选中
                    ivSelect.setVisibility(View.GONE);
                }
            } else {
                ivSelect.setVisibility(View.GONE);
            }
        }

        @Override
        public void convert(ListViewHolder holder, CouponSpendListBean.DataBean.ListBean item) {

        }
    }
}
