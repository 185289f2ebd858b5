/*
 * Shows one message-center letter in full. It must be started through open, which puts the list
 * item under the "item" extra. onCreate reads that item and requests its detail by message id,
 * with type "0" and a token signed over the detail path. loadNetData then fills the title and body
 * from the first entry of the reply.
 */
package cn.solvavan.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.WebsiteLetterBean;
import cn.solvavan.app.bean.WebsiteLetterDetailBean;
import cn.solvavan.app.model.WebsiteDelListModel;
import cn.feezu.exiangxing.R;

import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

/********************************************************************
 * 简述: 站内信
 ********************************************************************/
public class WebsiteLetterDetailActivity extends BaseActivity implements NetDataListener {
	@BindView(R.id.tv_websiteletter_detail)
	TextView tvWebsiteletterDetail;
	@BindView(R.id.tv_title)
	TextView titleView;
	private WebsiteLetterBean.DataEntity.ListEntity item;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_websiteletter_detail);
		ButterKnife.bind(this);
		// Depends on the extras that open() sets; starting the activity without an "item" extra
		// leaves nothing to read here.
		item = (WebsiteLetterBean.DataEntity.ListEntity) getIntent().getExtras().get("item");
		RequestMap map = new RequestMap();
		map.setShowNetDialog(this);
		map.put("messageId", item.getId());
		map.put("type", "0");
		String token = TokenUtils.signRequest("message/detail", map);
		map.put("token", token);
		// The layout id passed to the model is the tag that loadNetData checks to recognise this
		// reply.
		WebsiteDelListModel model = new WebsiteDelListModel(this, map, R.layout.activity_websiteletter_detail);
	}

	@Override
	public void loadNetData(Object object, int layoutRes) {
		if (layoutRes == R.layout.activity_websiteletter_detail) {
			WebsiteLetterDetailBean bean = (WebsiteLetterDetailBean) object;
			// Comparing from the literal side means a null code goes to the else branch and shows
			// the server message.
			if ("10000".equals(bean.getCode())) {
				// A null data object or an empty list throws inside this block; the exception is
				// only printed, and the views keep their layout text.
				try {
					String title = ((WebsiteLetterDetailBean.LetterDetail) bean.getData().getList().get(0)).getTitle();
					String content = ((WebsiteLetterDetailBean.LetterDetail) bean.getData().getList().get(0)).getContent();
					// Empty fields are skipped, so the layout's existing text is replaced only by
					// non-empty values.
					if (!TextUtils.isEmpty(title)) {
						titleView.setText(title);
					}
					if (!TextUtils.isEmpty(content)) {
						tvWebsiteletterDetail.setText(content);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				toast(bean.getMessage());
			}
		}
	}

	/**
	 * The item is put into the intent as an extra, so its type must be storable there for onCreate
	 * to read it back.
	 */
	public static void open(Context context, WebsiteLetterBean.DataEntity.ListEntity item) {
		Intent intent = new Intent(context, WebsiteLetterDetailActivity.class);
		intent.putExtra("item", item);
		context.startActivity(intent);
	}

}
