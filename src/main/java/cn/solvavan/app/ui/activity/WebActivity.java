/*
 * Opens a URL in a full-screen WebView, with an optional title. Callers use open or openWithTitle
 * to put the "url" and optional "title" extras in the intent. onCreate reads those extras, sets
 * the title if one is present, and hands off to initWebView. initWebView configures zoom,
 * JavaScript and popups, installs the page and progress clients, and then loads the URL.
 */
package cn.solvavan.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.BaseActivity;
import cn.feezu.exiangxing.R;

/********************************************************************
 * 简述: 加载web
 ********************************************************************/
public class WebActivity extends BaseActivity {

	@BindView(R.id.webView)
	WebView webView;
	@BindView(R.id.progress)
	ProgressBar progress;
	private String url;
	private String title;

	/**
	 * Starts the screen without a title extra, so the activity keeps its default title.
	 */
	public static void open(Context context, String url) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}
	public static void openWithTitle(Context context, String url,String title) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		ButterKnife.bind(this);
		url = getIntent().getStringExtra("url");
		title= getIntent().getStringExtra("title");
		// An empty or missing title leaves the existing title unchanged.
		if (!TextUtils.isEmpty(title)){
			setTitle(title);
		}
		initWebView();
	}
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);//设置出现缩放工具
		webView.getSettings().setDisplayZoomControls(false);
		// A wide viewport together with the zoom settings lets pages that declare a viewport lay
		// out at page width. The zoom gestures still work while the on-screen zoom buttons stay
		// hidden.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebPageClient(this));
		// The progress bar follows the load. For example, 40 makes the bar visible and sets it to
		// 40, while 100 hides it. A new load that starts below 100 makes it visible again.
		webView.setWebChromeClient(new WebChromeClient() {
			// 获得网页的加载进度并显示
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (newProgress == 100) {
					progress.setVisibility(View.GONE);
				} else {
					if (progress.getVisibility() == View.GONE)
						progress.setVisibility(View.VISIBLE);
					progress.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		webView.loadUrl(url);
	}
}
