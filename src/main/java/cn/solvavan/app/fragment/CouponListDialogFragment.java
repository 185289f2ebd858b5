/*
 * Shows a dialog with a coupon picker and reports the chosen coupon. onCreateView reads a
 * serialized CouponListBean from the arguments under "couponlistbean" and drops entries whose
 * money is empty. It prefixes the rest with "¥" and puts a "not use coupon" entry with no id
 * first, or makes it the only entry when there are no coupons. On commit, comitSelectedContent
 * writes the chosen entry's label and id into couponText, notifies the listener and dismisses.
 * Tapping the half-screen area just dismisses.
 */
package cn.solvavan.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.bean.CouponListBean;
import cn.solvavan.app.widget.CouponPickerView;
import cn.feezu.exiangxing.R;

import com.zalleria.library.dialog.BaseFragmentDialog;

import commonlibrary.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CouponListDialogFragment extends BaseFragmentDialog {
   @BindView(R.id.tv_couponlist_comit)
   TextView tvCouponlistComit;
   @BindView(R.id.lineview)
   View lineview;
   @BindView(R.id.pick_view)
   CouponPickerView pickView;
   @BindView(R.id.view_half)
   View viewHalf;

   /**
    * When true, commit uses selectedEntity and selectedText instead of the picker index, and it
    * also posts the entity on the event bus.
    */
   boolean isListMode;

   private OnCouponSelectedListener selectionListener;

   private List<CouponListBean.DataEntity.ListEntity> couponList = null;  //优惠券列表
   private List<CouponListBean.DataEntity.ListEntity> pickerItems = new ArrayList<>();  //选择器数据列表
   CouponListBean couponListBean;
   String selectedText = "";
   TextView couponText;

   public interface OnCouponSelectedListener {
      void onSelected(CouponListBean.DataEntity.ListEntity selectedEntity);
   }

   /**
    * Read only in list mode; if it is null there, commit skips straight to dismiss.
    */
   CouponListBean.DataEntity.ListEntity selectedEntity;

   @OnClick(R.id.tv_couponlist_comit)
   public void comitSelectedContent() {
      if (isListMode) {
         if (selectedEntity != null) {
            String couponValue = selectedEntity.getId();
            if (!TextUtils.isEmpty(couponValue)) {
               // The tag holds the coupon id while the text shows selectedText; an empty id clears
               // both.
               couponText.setTag(couponValue);
               couponText.setText(selectedText);
            } else {
               couponText.setText("");
               couponText.setTag("");
            }

            EventBus.getDefault().post(selectedEntity);

            if (selectionListener != null) {
               selectionListener.onSelected(selectedEntity);
            }
         }
      } else {
         // This is an index into pickerItems, where 0 is the not-use entry when coupons exist. For
         // example, with coupons [10, 20] the items are [not use, ¥10, ¥20], so index 2 picks ¥20.
         int index = pickView.selectedIndex;
         CouponListBean.DataEntity.ListEntity choiceEntity = pickerItems.get(index);
         // The entry's money text is compared to the "not use" label to detect the no-coupon choice.
         if (!getString(R.string.not_use_coupon).equals(choiceEntity.getMoney())) {
            couponText.setText(choiceEntity.getMoney());
            String value = choiceEntity.getId();
            couponText.setTag(value);
         } else {
            couponText.setText("");
            couponText.setTag("");
         }

         if (selectionListener != null) {
            selectionListener.onSelected(choiceEntity);
         }
      }

      dismiss();
   }

   @OnClick(R.id.view_half)
   public void dismissDialog() {
      dismiss();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.dialog_fragment_couponlist, null);
      ButterKnife.bind(this, rootView);

      pickerItems.clear();
      Bundle bundle = getArguments();
      // Without arguments couponList stays null, and the picker shows only the not-use entry.
      if (bundle != null) {
         couponListBean = (CouponListBean) bundle.getSerializable("couponlistbean");
         CouponListBean.DataEntity data = couponListBean.getData();
         if (data != null) {
            couponList = data.getList();
         }
      }

      if (couponList != null && couponList.size() > 0) {
         for (int i = 0; i < couponList.size(); i++) {
            CouponListBean.DataEntity.ListEntity couponItem = couponList.get(i);
            String value = couponItem.getMoney();
            if (!TextUtils.isEmpty(value)) {
               // Values that already contain the sign are kept as they are, so "¥5" does not
               // become "¥¥5". The bean entries are changed in place.
               if (value.contains("¥")) {
                  couponItem.setMoney(value);
               } else {
                  couponItem.setMoney("¥" + value);
               }

               pickerItems.add(couponItem);
            }
         }

         /**
          * 为优惠券列表的开头添加一个"不使用优惠券"的选项。这个选项对应为优惠券ID为空
          */
         CouponListBean.DataEntity.ListEntity notUseCoupon = new CouponListBean.DataEntity.ListEntity();
         notUseCoupon.setMoney(getString(R.string.not_use_coupon));
         pickerItems.add(0, notUseCoupon);
      } else {  //在选择器中补一个"不使用优惠券"的选项
         CouponListBean.DataEntity.ListEntity notUseCoupon = new CouponListBean.DataEntity.ListEntity();
         notUseCoupon.setMoney(getString(R.string.not_use_coupon));
         pickerItems.add(notUseCoupon);
      }

      pickView.setOnSelectListener(new CouponPickerListener(this));
      pickView.setData(pickerItems);

      return rootView;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }
}
