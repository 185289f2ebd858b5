/*
 * Launches a WeChat mini program page from the home fragment. It creates an IWXAPI for the app id,
 * builds a launch request with the mini program id, the page path and the release type, and then
 * sends it.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

class MiniProgramClickListener implements View.OnClickListener {
    final BaseHomeRentalFragment fragment;

    MiniProgramClickListener(BaseHomeRentalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The launch is skipped while the fragment has no activity, because createWXAPI needs the
        // activity as its context.
        if (fragment.getActivity() != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(fragment.getActivity(),
                    "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";// 小程序的原始id
            req.path = "pages/tabBar/index/index";// 拉起小程序页面的路径
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        }
    }
}
