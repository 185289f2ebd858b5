/*
 * Builds a pull-to-refresh list from a layout and gives its inner ListView a non-selectable header
 * holding a score text. It also adds a footer holding a count text and a clickable layout. The
 * setters write to the views found while building that header and footer, so they only work after
 * the constructor has run.
 */
package cn.solvavan.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

/**
 * 自定义积分模块布局
 *
 */
public class JfenView extends LinearLayout {

	/**
	 * Set in initView before getHeader and getFotter use it to inflate.
	 */
	private Context context;

	private TextView scoreView;

	private TextView countView;

	private PullToRefreshListView refreshListView;

	private ListView listView;

	private LinearLayout exchangeLayout;

	public JfenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public void initView(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.jf_view, this);
		refreshListView = (PullToRefreshListView) findViewById(R.id.re_jifen);
		listView = refreshListView.getRefreshableView();
		// Header and footer are added with isSelectable false, so taps on them are not treated as
		// list item clicks.
		listView.addHeaderView(getHeader(), null, false);
		listView.addFooterView(getFotter(), null, false);
		listView.setAdapter(null);
	}

	/**
	 * Each call inflates a new footer and repoints countView and exchangeLayout to it. Later
	 * setter calls only reach the footer from the latest call.
	 */
	public View getFotter() {
		View view = LayoutInflater.from(context).inflate(R.layout.jf_fotter,
				null);
		exchangeLayout = (LinearLayout) view.findViewById(R.id.ll_duihuan);

		countView = (TextView) view.findViewById(R.id.tv_num_compon);
		return view;
	}

	public View getHeader() {
		View view = LayoutInflater.from(context).inflate(R.layout.jf_header,
				null);
		scoreView = (TextView) view.findViewById(R.id.tv_jf_num);
		return view;
	}

	public PullToRefreshListView getRefreshListView() {
		return refreshListView;
	}

	public void setCountCompon(String text) {
		countView.setText(text);
	}

	public void setJFText(String text) {
		scoreView.setText(text);
	}

	public void setOnDuiHuan(OnClickListener onClickListener) {
		exchangeLayout.setOnClickListener(onClickListener);
	}

}
