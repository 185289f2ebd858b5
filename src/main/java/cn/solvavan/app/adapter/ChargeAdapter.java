/*
 * Lists payment methods for a top-up screen, one row per PayInfo with an icon, a name and a check
 * mark on the selected row. Callers fill the list through setData and move the mark with
 * setSelectedPosition, and both request a redraw through notifyDataSetChanged. Rows are recycled
 * through a holder kept in the view tag.
 */
package cn.solvavan.app.adapter;

import android.content.Context;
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

/**
 * Description：充值方式列表
 */
public class ChargeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<PayInfo> payInfos;
    /**
     * Position of the checked row. It starts at 0, so the first row is checked until
     * setSelectedPosition is called.
     */
    private int selectedPosition;

    public ChargeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<PayInfo> payInfos) {
        this.payInfos = payInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setData is called, the list shows no rows instead of failing on the null list.
        if (payInfos == null) return 0;
        return payInfos.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChargeViewHolder chargeViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_charge_list, null);
            chargeViewHolder = new ChargeViewHolder();
            chargeViewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            chargeViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            chargeViewHolder.checkView = (ImageView) convertView.findViewById(R.id.rb_charge);
            convertView.setTag(chargeViewHolder);
        } else {
            chargeViewHolder = (ChargeViewHolder) convertView.getTag();
        }
        PayInfo item = getItem(position);
        if (item != null) {
            // The icon is chosen by pay code: alipay, wxpay and acpsdk each get their own icon.
            // Any other code, including null (TextUtils.equals accepts null), gets the gray
            // account icon.
            if (TextUtils.equals("alipay", item.getPaycode())) {
                chargeViewHolder.iconView.setImageResource(R.drawable.icon_charge_alipay);
            } else if (TextUtils.equals("wxpay", item.getPaycode())) {
                chargeViewHolder.iconView.setImageResource(R.drawable.icon_charge_wechat);
            } else if (TextUtils.equals("acpsdk", item.getPaycode())) {
                chargeViewHolder.iconView.setImageResource(R.drawable.icon_charge_unionpay);
            } else
                chargeViewHolder.iconView.setImageResource(R.drawable.icon_gray_account);
            chargeViewHolder.nameView.setText(item.getPayName());
            // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
            // shift between checked and unchecked rows.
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

    class ChargeViewHolder {
        TextView nameView;
        ImageView iconView;
        ImageView checkView;
    }

    /**
     * The position is not checked against the list size; a value outside it leaves every row
     * unchecked.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
