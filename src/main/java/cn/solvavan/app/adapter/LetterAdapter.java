package cn.solvavan.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solvavan.app.bean.WebsiteLetterBean;
import cn.solvavan.app.util.DateImageUtils;
import cn.feezu.exiangxing.R;

import java.util.List;

/**
 * 站内信
 */

public class LetterAdapter extends BaseListAdapter<WebsiteLetterBean.DataEntity.ListEntity> {
    private final int colorBlack;
    private final int colorGray;
    private final int colorMain;
    private Activity activity;

    public LetterAdapter(Activity activity, List<WebsiteLetterBean.DataEntity.ListEntity> ls, int resId) {
        super(activity, ls, resId);
        this.activity = activity;
        // Colours resolved once here instead of on every bind.
        colorBlack = this.activity.getResources().getColor(R.color.black);
        colorGray = this.activity.getResources().getColor(R.color.transparent_gray);
        colorMain = this.activity.getResources().getColor(R.color.main_color);
    }

    @Override
    public void convert(ListViewHolder holder, WebsiteLetterBean.DataEntity.ListEntity item) {
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView tvRead = (TextView) holder.getView(R.id.tv_read);
        RelativeLayout rlItem = (RelativeLayout) holder.getView(R.id.rl_item);
        String content = item.getContent();
        String sendDate = item.getSendDate();
        String state = item.getState();
        // Empty fields leave the recycled row's earlier text.
        if (!TextUtils.isEmpty(content))
            tvContent.setText(content);
        if (!TextUtils.isEmpty(sendDate))
            tvDate.setText(DateImageUtils.formatDateTime(sendDate));
        // An empty state skips colouring, so a recycled row keeps the previous colours.
        if (!TextUtils.isEmpty(state)) {
            setStateColor(tvContent, tvDate, tvRead, state);
        }

    }


    private void setStateColor(TextView tvContent, TextView tvDate, TextView tvRead, String state) {
        // Only "0" counts as unread; any other value is treated as read.
        if ("0".equals(state)) {  //未读
            tvContent.setTextColor(colorBlack);
            tvDate.setTextColor(colorGray);
        } else {   //已读
            tvContent.setTextColor(colorGray);
            tvDate.setTextColor(colorGray);
        }
    }

}
