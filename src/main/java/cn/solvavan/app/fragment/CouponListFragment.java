/*
 * Lists the user's coupons and lets them redeem a code for a new one. Through the paging base
 * class, createRequestModel builds a signed coupon list request. onNetResult receives both that
 * list and the redeem result, told apart by resultId. List results replace or extend the shared
 * coupons list, and showCoupons switches between the list and an empty-state view. A successful
 * redeem sends a fresh list request with a page size one larger than the stored size.
 */
package cn.solvavan.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.adapter.CouponAdapter;
import cn.solvavan.app.bean.CouponListBean;
import cn.solvavan.app.bean.StatusBean;
import cn.solvavan.app.model.CouponCountListModel;
import cn.solvavan.app.model.ExchangeCouponModel;
import cn.feezu.exiangxing.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.zalleria.library.fragment.PageListFragment;
import com.zalleria.library.view.ClearableEditText;
import com.zalleria.library.view.NoDataView;
import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import commonlibrary.model.BaseModel;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.ToastUtils;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券的列表
 */
public class CouponListFragment extends PageListFragment implements AdapterView.OnItemClickListener {
   @BindView(R.id.et_coupon_inputcode)
   ClearableEditText etCouponInputcode;
   private View rootView;
   @BindView(R.id.re_coupon_tickets)
   PullToRefreshListView refreshList;
   @BindView(R.id.ndv_coupon_nodata)
   NoDataView ndv_coupon_nodata;
   private ListView listView;
   private String pageNumber;

   private CouponListBean couponListBean;
   private CouponListBean.DataEntity dataEntity;
   private List<CouponListBean.DataEntity.ListEntity> coupons = new ArrayList<>();

   /**
    * Builds a new adapter on every call instead of updating the old one. It returns early when the
    * fragment is detached, since getActivity() is then null.
    */
   private void showCoupons(List<CouponListBean.DataEntity.ListEntity> couponList) {
      if (getActivity() == null) {
         return;
      }

      if (couponList != null && couponList.size() > 0) {
         if (ndv_coupon_nodata != null) {
            ndv_coupon_nodata.setVisibility(View.GONE);
         }

         refreshList.setVisibility(View.VISIBLE);
         if (getActivity() != null) {
            CouponAdapter couponAdapter = new CouponAdapter(getActivity(), couponList, R.layout.item_coupon);
            refreshList.setAdapter(couponAdapter);
            couponAdapter.notifyDataSetChanged();
         }
      } else {
         refreshList.setVisibility(View.GONE);

         if (ndv_coupon_nodata != null) {
            ndv_coupon_nodata.setVisibility(View.VISIBLE);
         }
      }
   }

   @Override
   protected PullToRefreshBase initRefreshView() {
      // Pauses image loading while the list scrolls and flings.
      PauseOnScrollListener pauseOnScrollListener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true);
      refreshList.setOnScrollListener(pauseOnScrollListener);
      refreshList.setMode(PullToRefreshBase.Mode.DISABLED);   //禁止下拉以及上拉的逻辑
      listView = refreshList.getRefreshableView();
      listView.setOnItemClickListener(this);
      return refreshList;
   }

   @Override
   public BaseModel createRequestModel() {
      RequestMap params = new RequestMap();
      params.setShowNetDialog(getActivity());
      params.put("customerId", UserPrefs.getUserId());
      // The token is computed from the path and the parameters present at this point; pageNumber
      // and pageSize are put afterwards.
      String token = TokenUtils.signRequest("coupon/list", params);
      params.put("token", token);
      // Always requests page 1, whatever currentPage holds.
      params.put("pageNumber", "1");
      params.put("pageSize", UserPrefs.getCouponSize());
      return new CouponCountListModel(this, params, R.layout.fragment_coupon_list);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   @OnClick(R.id.tv_coupon_exchange)
   public void setInPutNumber() {
      // An empty code shows a prompt toast and sends nothing.
      String inputNumber = etCouponInputcode.getText().toString();
      if (!TextUtils.isEmpty(inputNumber)) {
         RequestMap params = new RequestMap();
         params.setShowNetDialog(getActivity());
         params.put("customerId", UserPrefs.getUserId());
         params.put("code", inputNumber);
         String token = TokenUtils.signRequest("coupon/exchange", params);
         params.put("token", token);

         // The model is not kept; resultId R.id.tv_coupon_exchange marks its reply in onNetResult.
         new ExchangeCouponModel(CouponListFragment.this, params, R.id.tv_coupon_exchange);
      } else {
         ToastUtils.showToast(getActivity(), "请输入优惠码");
      }
   }

   @Override
   protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      rootView = inflater.inflate(R.layout.fragment_coupon_list, null);
      ButterKnife.bind(this, rootView);
      return rootView;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
   }

   @Override
   public void onNetResult(Object bean, int resultId) {
      switch (resultId) {
         case R.layout.fragment_coupon_list: {
            couponListBean = (CouponListBean) bean;
            dataEntity = couponListBean.getData();
            // A reply without data leaves the list and the views unchanged.
            if (dataEntity == null) {
               return;
            }

            pageNumber = dataEntity.getPageNumber();
            List<CouponListBean.DataEntity.ListEntity> result = dataEntity.getList();

            if ((result != null) && (result.size() > 0)) {
               // Page 1 replaces the list, and later pages append and scroll to the new rows. For
               // example, with 10 held and 10 new, the list has 20 rows and the selection goes to
               // 20 - 10 + 1 = 11.
               if (currentPage == 1) {//第一次
                  coupons.clear();
                  coupons.addAll(result);
                  showCoupons(coupons);
               } else {
                  coupons.addAll(result);
                  showCoupons(coupons);
                  listView.setSelection(coupons.size() - result.size() + 1);
               }
            } else {
               // An empty later page only shows a toast; an empty first page clears the list and
               // shows the empty view.
               if (currentPage > 1) {
                  toast("没有更多数据");
               } else {
                  coupons.clear();
                  showCoupons(coupons);
               }
            }
            break;
         }

         case R.id.tv_coupon_exchange: {
            StatusBean statusBean = (StatusBean) bean;
            String statusCode = statusBean.getCode();
            // "10000" is the success code checked here; any other code shows the server's message.
            if ("10000".equals(statusCode)) {
               toast("兑换成功");

               RequestMap params = new RequestMap();
               params.setShowNetDialog(getActivity());
               params.put("customerId", UserPrefs.getUserId());
               String token = TokenUtils.signRequest("coupon/list", params);
               params.put("token", token);
               params.put("pageNumber", "1");
               // The page size is the stored coupon size plus one, so "10" becomes "11"; when no
               // size is stored it is "1".
               params.put("pageSize", isNotEmpty(UserPrefs.getCouponSize()) ? String.valueOf(Integer.valueOf(UserPrefs.getCouponSize()) + 1) : "1");
               new CouponCountListModel(CouponListFragment.this, params, R.layout.fragment_coupon_list);
            } else {
               toast(statusBean.getMessage());
            }
            break;
         }
      }
   }

   @Override
   public int getMaxPage() {
      // Returned to the base class as the page ceiling.
      return 1000000;
   }
}
