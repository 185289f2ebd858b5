/*
 * Shows a vehicle price page in a WebView. On creation it sends a signed price request for the
 * user's organization. The response, tagged with request id 1, supplies the URL the WebView loads,
 * or else a message after which the screen closes. JavaScript is enabled, downloads go to another
 * app through a view intent, and a progress bar tracks page loading.
 */
package cn.solvavan.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.VehiclePriceBean;
import cn.solvavan.app.model.GetVehiclePriceModel;
import cn.feezu.exiangxing.R;

import commonlibrary.userdata.UserPrefs;
import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

import app.upgrade.request.UpgradeErrorCallback;
import net.data.NetDataListener;

public class FeeInfoActivity extends BaseActivity implements NetDataListener, UpgradeErrorCallback {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;


    /**
     * CLEAR_TOP reuses an instance already in the task and closes the screens above it, instead of
     * stacking a second instance.
     */
    public static final void start(Activity context) {
        Intent intent = new Intent(context, FeeInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void loadNetData(Object responseData, int requestId) {
        if (requestId == 1) {
            VehiclePriceBean bean = (VehiclePriceBean) responseData;
            // Only code "10000" counts as success; any other code shows the server's message and
            // closes the screen. A successful reply whose data is null leaves the screen open with
            // nothing loaded.
            if (TextUtils.equals("10000", bean.getCode())) {
                VehiclePriceBean.DataBean data = bean.getData();
                if (data != null) {
                    String vehiclePrice = data.getVehiclePrice();
                    // The price value is loaded as the page address, so when it is empty there is
                    // nothing to show and the screen closes after a toast.
                    if (TextUtils.isEmpty(vehiclePrice)) {
                        toast("未上传车辆价格，请联系客服");
                        finish();
                    } else {
                        webView.loadUrl(vehiclePrice);
                    }
                }
            } else {
                toast(bean.getMessage());
                finish();
            }
        }
    }

    @Override
    public void onErrorCallBack(String errorMsg, String url, int requestCode) {

    }

    //显示网页加载进度
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // At 100 the bar is hidden. Any lower value makes it visible again first, so a later
            // page load shows its progress anew.
            if (newProgress == 100) {
                progress.setVisibility(View.GONE);
            } else {
                if (progress.getVisibility() == View.GONE) {
                    progress.setVisibility(View.VISIBLE);
                }
                progress.setProgress(newProgress);
            }
            super.onProgressChanged(webView, newProgress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        loadVehiclePrice();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Any file the page tries to download is opened by URL in whichever app handles
                // the view intent, not inside the WebView.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }

    private void loadVehiclePrice() {
        RequestMap requestMap = new RequestMap();
        requestMap.put("companyId", UserPrefs.getOrgnizationId());
        // The token is added after companyId, so the map passed to signRequest already holds that
        // parameter.
        requestMap.put("token", TokenUtils.signRequest("vehiclePrice/getAppVehiclePrice", requestMap));
        new GetVehiclePriceModel(this, requestMap, 1);
    }
}
