/*
 * Hosts the charge-detail list as a ChargeFragment in fl_content under the title 消费明细. The
 * overrides of AbstractToolbarActivity supply the fragment class, the container id and the
 * fragment arguments.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.AbstractToolbarActivity;
import cn.solvavan.app.fragment.ChargeFragment;
import cn.feezu.exiangxing.R;

public class ChargeDetailActivity extends AbstractToolbarActivity {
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
        setTitle("消费明细");
    }

    /**
     * Returns ChargeFragment for every fragmentId, so the id passed in does not change the
     * fragment.
     */
    @Override
    protected Class<? extends Fragment> getFragmentClass(int fragmentId) {
        return ChargeFragment.class;
    }

    @Override
    protected int getContainerId() {
        // Same id that setupFragmentContainer passes to initFragment, so both name one container.
        return R.id.fl_content;
    }

    /**
     * Returns null for every id, so no argument bundle comes from here.
     */
    @Override
    protected Bundle getFragmentArguments(int fragmentId) {
        return null;
    }
}
