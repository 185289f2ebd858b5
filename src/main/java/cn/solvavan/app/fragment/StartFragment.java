/*
 * Splash or advertisement page that shows the image from its "item" argument. Inside
 * StartActivity, it chooses between the single-splash layout and the register layout, and decides
 * whether to leave on its own after 1.5 seconds. The automatic leave is a SplashJumpTask that
 * scheduleSplashJump posts on a Handler and onDestroyView removes, and the go button gets a
 * SplashGoClickListener. Inside MainActivity, only the image is shown.
 */
package cn.solvavan.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.bean.AdveriseBean;
import cn.solvavan.app.ui.activity.MainActivity;
import cn.solvavan.app.ui.activity.StartActivity;
import cn.solvavan.app.util.DateImageUtils;
import cn.feezu.exiangxing.R;

import com.zalleria.library.fragment.BaseFragment;

import java.util.List;

public class StartFragment extends BaseFragment {

    private View rootView;
    @BindView(R.id.iv_averse)
    ImageView ivAverse;
    @BindView(R.id.btn_comit_go)
    Button btnComitGo;
    @BindView(R.id.rl_register)
    RelativeLayout rlRegister;
    @BindView(R.id.one_splash)
    RelativeLayout oneSplash;
    private AdveriseBean.DataBean.ListBean advertisement;
    private StartActivity activity;
    private Handler handler;
    private Runnable myRunnable;


    /**
     * Each call replaces handler and myRunnable, so onDestroyView can remove only the most
     * recently posted task.
     */
    public void scheduleSplashJump() {
        handler = new Handler();
        myRunnable = new SplashJumpTask(this);
        handler.postDelayed(myRunnable, 1500);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_advertisement, null);
        ButterKnife.bind(this, rootView);
        // getArguments() must be non-null; a missing "item" just skips the image.
        advertisement = (AdveriseBean.DataBean.ListBean) getArguments().getSerializable("item");

        if (getActivity() instanceof StartActivity) {
            activity = (StartActivity) getActivity();
            List<AdveriseBean.DataBean.ListBean> advertiseBean = activity.advertiseList;

            if (advertisement != null) {
                DateImageUtils.displayImage2(advertisement.getImagesPath(), ivAverse, DateImageUtils.displayOptions);
            }

            btnComitGo.setOnClickListener(new SplashGoClickListener(this));
            //一张广告的时候停留1.5秒
            if (advertiseBean == null || advertiseBean.size() <= 0) {
                //隐藏立即注册按钮
                oneSplash.setVisibility(View.VISIBLE);
                rlRegister.setVisibility(View.GONE);
                scheduleSplashJump();

            } else {
                oneSplash.setVisibility(View.GONE);
                rlRegister.setVisibility(View.VISIBLE);
                // A null or empty list shows the single-splash layout and leaves on its own; one
                // advertisement shows the register layout and also leaves on its own; two or more
                // set no timer here.
                if (advertiseBean.size() == 1) {
                    scheduleSplashJump();
                }
            }
        } else if (getActivity() instanceof MainActivity) {
                if (advertisement != null) {
                    DateImageUtils.displayImage2(advertisement.getImagesPath(), ivAverse, DateImageUtils.displayOptions);
                }
        }


        return rootView;

    }

    @Override
    public void onDestroyView() {
        // Removing the pending task keeps SplashJumpTask from running after the view is gone;
        // handler is null when no jump was scheduled, as inside MainActivity.
        if (handler != null) {
            handler.removeCallbacks(myRunnable);
        }
        super.onDestroyView();
    }
}
