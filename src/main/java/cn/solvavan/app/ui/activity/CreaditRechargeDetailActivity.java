/*
 * Hosts the points-detail list as a CreditRechargeFragment in fl_content under the title 积分明细. The
 * overrides of AbstractToolbarActivity supply the fragment class, the container id and the
 * arguments.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.AbstractToolbarActivity;
import cn.solvavan.app.fragment.CreditRechargeFragment;
import cn.feezu.exiangxing.R;

/**
 * @Desc 积分明细
 */
public class CreaditRechargeDetailActivity extends AbstractToolbarActivity {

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
        setTitle("积分明细");
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int fragmentId) {
        // Returns CreditRechargeFragment for every fragmentId, so the id passed in does not change
        // the fragment.
        return CreditRechargeFragment.class;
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
