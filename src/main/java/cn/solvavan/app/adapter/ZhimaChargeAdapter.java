/*
 * Lists payment methods with the item_charge_list1 layout and the icon variants ending in 1, and
 * also shows the alipay icon for the zhima pay code. setData fills the list and
 * setSelectedPosition moves the check mark, each requesting a redraw through notifyDataSetChanged.
 * getData returns the same list object the adapter holds. Rows are recycled through a holder kept
 * in the view tag.
 */
package cn.solvavan.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.feezu.exiangxing.R;

import com.zalleria.library.bean.PayInfo;

import java.util.List;

public class ZhimaChargeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<PayInfo> payInfos;
    /**
     * Index of the checked row. It starts at 0, so the first method is checked until
     * setSelectedPosition is called.
     */
    private int selectedPosition;

    public ZhimaChargeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<PayInfo> payInfos) {
        this.payInfos = payInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Until setData supplies a list, the adapter reports zero rows.
        if (payInfos == null) return 0;
        return payInfos.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ZhimaChargeViewHolder chargeViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_charge_list1, null);
            chargeViewHolder = new ZhimaChargeViewHolder();
            chargeViewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            chargeViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            chargeViewHolder.checkView = (ImageView) convertView.findViewById(R.id.rb_charge);
            convertView.setTag(chargeViewHolder);
        } else {
            chargeViewHolder = (ZhimaChargeViewHolder) convertView.getTag();
        }
        PayInfo item = getItem(position);
        if (item != null) {
            // The zhima code shares the alipay icon. wxpay and acpsdk have their own icons, and
            // any other code, null included, gets the gray account icon.
            if (TextUtils.equals("alipay", item.getPaycode()) || TextUtils.equals("zhima", item.getPaycode())) {
                chargeViewHolder.iconView.setImageResource(R.drawable.icon_charge_alipay1);
            } else if (TextUtils.equals("wxpay", item.getPaycode())) {
                chargeViewHolder.iconView.setImageResource(R.drawable.icon_charge_wechat1);
            } else if (TextUtils.equals("acpsdk", item.getPaycode())) {
                chargeViewHolder.iconView.setImageResource(R.drawable.icon_charge_unionpay1);
            } else
                chargeViewHolder.iconView.setImageResource(R.drawable.icon_gray_account1);
            chargeViewHolder.nameView.setText(item.getPayName());
            // Black is applied on every bind, overriding the text colour defined in the row
            // layout.
            chargeViewHolder.nameView.setTextColor(Color.BLACK);
            // Unchecked rows hide the mark with INVISIBLE, so its space stays reserved and the
            // rows keep one layout.
            if (selectedPosition == position) {
                chargeViewHolder.checkView.setVisibility(View.VISIBLE);
            } else {
                chargeViewHolder.checkView.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    @Override
    public PayInfo getItem(int position) {
        return payInfos == null ? null : payInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ZhimaChargeViewHolder {
        TextView nameView;
        ImageView iconView;
        ImageView checkView;
    }

    /**
     * Returns the adapter's own list reference, the same object passed to setData.
     */
    public List<PayInfo> getData() {
        return payInfos;
    }

    /**
     * The position is stored without a range check, and the list redraws so only the matching row
     * shows the mark.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
