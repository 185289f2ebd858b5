/*
 * Shows the user's recharge payment records as a paged list. The paging base class calls
 * createRequestModel, which uses currentPage to build a signed request for ten records per page.
 * onNetResult gathers successful replies into records, replacing it on page 1 and appending on
 * later pages. showRecords then switches between the list and an empty-state view and rebuilds the
 * adapter over all records.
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

import cn.solvavan.app.bean.SolvavanMoneyBean;
import cn.solvavan.app.model.YiWeiMoneyModel;
import cn.feezu.exiangxing.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.zalleria.library.fragment.PageListFragment;
import com.zalleria.library.view.NoDataView;
import com.zalleria.library.view.pulltorefresh.PullToRefreshBase;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import commonlibrary.model.BaseModel;
import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import java.util.ArrayList;
import java.util.List;

public class CreditRechargeFragment extends PageListFragment implements AdapterView.OnItemClickListener {

   @BindView(R.id.lv_charge_detail)
   PullToRefreshListView refreshList;
   @BindView(R.id.ndv_chongzhi_nodata)
   NoDataView ndvChongzhiNodata;

   private View rootView;
   private ListView listView;
   /**
    * Filled in createContentView only while the fragment is added; otherwise they stay 0.
    */
   int mainColor;
   int blackColor;

   /**
    * Parsed from the reply's getPageNub; Integer.valueOf throws NumberFormatException when the
    * value is not a number.
    */
   private int pageCount;

   private List<SolvavanMoneyBean.DataEntity.ListEntity> records = new ArrayList<>();

   private void showRecords() {
      if (records != null && records.size() > 0) {
         ndvChongzhiNodata.setVisibility(View.GONE);
         refreshList.setVisibility(View.VISIBLE);

         // A new adapter over the whole list is set each time, so appended pages redraw from the
         // first row before setSelection moves the view.
         CreditRechargeRecordAdapter adapter = new CreditRechargeRecordAdapter(this, getActivity(), records, R.layout.item_charge_detail);
         listView.setAdapter(adapter);
      } else {
         ndvChongzhiNodata.setVisibility(View.VISIBLE);
         refreshList.setVisibility(View.GONE);
      }
   }

   @Override
   protected PullToRefreshBase initRefreshView() {
      PauseOnScrollListener pauseOnScrollListener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true);
      refreshList.setOnScrollListener(pauseOnScrollListener);
      listView = refreshList.getRefreshableView();
      listView.setOnItemClickListener(this);
      return refreshList;
   }

   @Override
   public BaseModel createRequestModel() {
      RequestMap params = new RequestMap();
      params.setShowNetDialog(getActivity());
      // Identifies the customer with getUserIdFallback under the key "id".
      params.put("id", UserPrefs.getUserIdFallback());
      String token = TokenUtils.signRequest("customer/morePayRecords", params);
      params.put("token", token);
      // Sends type "0" with the current page and a fixed page size of 10; the token is computed
      // before these are put.
      params.put("type", "0");
      params.put("pageNumber", String.valueOf(currentPage));
      params.put("pageSize", "10");

      return new YiWeiMoneyModel(this, params, R.layout.fragment_charge_detail);
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = super.onCreateView(inflater, container, savedInstanceState);
      ButterKnife.bind(this, root);
      return root;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      rootView = inflater.inflate(R.layout.fragment_charge_detail, null);
      ButterKnife.bind(this, rootView);

      if (isAdded()) {
         mainColor = getResources().getColor(R.color.main_color);
         blackColor = getResources().getColor(R.color.black);
      }
      return rootView;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
   }

   @Override
   public void onNetResult(Object bean, int resultId) {
      if (resultId == R.layout.fragment_charge_detail) {
         SolvavanMoneyBean moneyBean = (SolvavanMoneyBean) bean;
         // Replies whose code is empty or not "10000" are ignored, which leaves records and the
         // views as they were.
         if (!TextUtils.isEmpty(moneyBean.getCode()) && moneyBean.getCode().equals("10000")) {
            SolvavanMoneyBean.DataEntity data = moneyBean.getData();
            if (data != null) {
               this.pageCount = Integer.valueOf(data.getPageNub());
               List<SolvavanMoneyBean.DataEntity.ListEntity> result = data.getList();

               if ((result != null) && (result.size() > 0)) {
                  // Page 1 replaces records, and a later page appends. For example, 10 held plus
                  // 10 new makes 20 rows, and the selection goes to 20 - 10 + 1 = 11.
                  if (currentPage == 1) {//第一次
                     records.clear();
                     records.addAll(result);
                     showRecords();
                  } else {
                     records.addAll(result);
                     showRecords();
                     listView.setSelection(records.size() - result.size() + 1);
                  }
               } else {
                  // An empty later page only shows a toast; an empty first page clears records and
                  // shows the empty view.
                  if (currentPage > 1) {
                     toast("没有更多数据");
                  } else {
                     records.clear();
                     showRecords();
                  }
               }
            }
         }
      }
   }

   @Override
   public int getMaxPage() {
      return 1000000;
   }
}
