/*
 * Lists payment methods in the same way as ChargeAdapter, but uses the item_charge_list1 row
 * layout, the icon variants ending in 1, and black name text. Data comes in through setData and
 * the checked row moves with setSelectedPosition, each followed by notifyDataSetChanged. getData
 * hands back the same list object the adapter holds.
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

public class ColoredChargeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<PayInfo> payInfos;
    /**
     * Index of the checked row. It defaults to 0, so the first payment method shows as checked
     * until a caller changes it.
     */
    private int selectedPosition;

    public ColoredChargeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<PayInfo> payInfos) {
        this.payInfos = payInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, before setData is called, counts as zero rows.
        if (payInfos == null) return 0;
        return payInfos.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ColoredChargeViewHolder chargeViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_charge_list1, null);
            chargeViewHolder = new ColoredChargeViewHolder();
            chargeViewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            chargeViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            chargeViewHolder.checkView = (ImageView) convertView.findViewById(R.id.rb_charge);
            convertView.setTag(chargeViewHolder);
        } else {
            chargeViewHolder = (ColoredChargeViewHolder) convertView.getTag();
        }
        PayInfo item = getItem(position);
        if (item != null) {
            // alipay, wxpay and acpsdk map to their own icons. Every other pay code, null
            // included, falls through to the gray account icon.
            if (TextUtils.equals("alipay", item.getPaycode())) {
                chargeViewHolder.iconView.setImageResource(R.drawable.icon_charge_alipay1);
            } else if (TextUtils.equals("wxpay", item.getPaycode())) {
                chargeViewHolder.iconView.setImageResource(R.drawable.icon_charge_wechat1);
            } else if (TextUtils.equals("acpsdk", item.getPaycode())) {
                chargeViewHolder.iconView.setImageResource(R.drawable.icon_charge_unionpay1);
            } else
                chargeViewHolder.iconView.setImageResource(R.drawable.icon_gray_account1);
            chargeViewHolder.nameView.setText(item.getPayName());
            // The name colour is set on every bind, so it overrides whatever colour the row layout
            // defines.
            chargeViewHolder.nameView.setTextColor(Color.BLACK);
            // The unchecked mark is made INVISIBLE rather than GONE, so it still takes up its
            // space and the rows line up.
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

    class ColoredChargeViewHolder {
        TextView nameView;
        ImageView iconView;
        ImageView checkView;
    }

    /**
     * Returns the list object the adapter holds, not a copy, so a caller's changes to it appear
     * after the next notifyDataSetChanged.
     */
    public List<PayInfo> getData() {
        return payInfos;
    }

    /**
     * Rows are redrawn at once so the check mark moves. The index is not range-checked.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
