/*
 * Shows the user agreement in a WebView. onCreate enables JavaScript, sends downloads to an
 * ActivityCallback, installs a chrome client that tracks progress and loads the URL stored in
 * UserPrefs. The inner client drives the bound progress bar from the page's load progress.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.BaseActivity;
import cn.feezu.exiangxing.R;

import commonlibrary.userdata.UserPrefs;

public class AgreeMentActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        setTitle("用户协议");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setDownloadListener(new ActivityCallback(this));
        webView.setWebChromeClient(new WebChromeClient());
        String protocolUrl = UserPrefs.getProtocolUrl();
        webView.loadUrl(protocolUrl);
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again if it was hidden and sets
            // its value, so progress of 30 then 100 shows the bar at 30 and then hides it, and a
            // later load brings it back.
            if (newProgress == 100) {
                progress.setVisibility(View.GONE);
            } else {
                if (progress.getVisibility() == View.GONE)
                    progress.setVisibility(View.VISIBLE);
                progress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
