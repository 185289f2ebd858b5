/*
 * Hosts the coupon list as a CouponListFragment in fl_content under the title 优惠券. The overrides
 * of AbstractToolbarActivity supply the fragment class, the container id and the arguments.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.AbstractToolbarActivity;
import cn.solvavan.app.fragment.CouponListFragment;
import cn.feezu.exiangxing.R;

/**
 * @Desc 优惠券
 */
public class CouponActivity extends AbstractToolbarActivity {

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @Override
    protected void setupFragmentContainer() {
        initFragment(R.id.fl_content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_layout);
        ButterKnife.bind(this);
        setTitle("优惠券");
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int fragmentId) {
        // Returns CouponListFragment for every fragmentId, so the id passed in does not change the
        // fragment.
        return CouponListFragment.class;
    }

    @Override
    protected int getContainerId() {
        // Matches the id given to initFragment in setupFragmentContainer.
        return R.id.fl_content;
    }

    @Override
    protected Bundle getFragmentArguments(int fragmentId) {
        // Returns null for every id, so no argument bundle comes from here.
        return null;
    }
}
