/*
 * Hosts the message-center list inside a toolbar activity by answering the base class's fragment
 * hooks. The base class asks for the container, the fragment class and its arguments. This class
 * always answers with fl_content, WebsiteSwipLetterFragment and null, whatever menu id is passed.
 * The fragment the base class creates comes back through setHomeFragment.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.AbstractToolbarActivity;
import cn.solvavan.app.fragment.WebsiteSwipLetterFragment;
import cn.feezu.exiangxing.R;

/********************************************************************
 * 简述: 站内信
 ********************************************************************/
public class WebsiteLetterActivity extends AbstractToolbarActivity{
    //站内信
    private WebsiteSwipLetterFragment websiteFragment;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @Override
    public void setHomeFragment(Fragment fragment, int containerID) {
        // The cast throws ClassCastException if any fragment other than WebsiteSwipLetterFragment
        // is passed in.
        websiteFragment = (WebsiteSwipLetterFragment) fragment;
    }

    @Override
    protected void setupFragmentContainer() {
        // Uses the same container id that getContainerId reports, so both paths place the fragment
        // in fl_content.
        initFragment(R.id.fl_content);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_layout);
        ButterKnife.bind(this);
        setTitle("消息中心");
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int menuID) {
        return  WebsiteSwipLetterFragment.class;
    }

    @Override
    protected int getContainerId() {
        return R.id.fl_content;
    }

    /**
     * 返回Fragment的arguments参数，如果不需要设置，返回null即可
     */
    @Override
    protected Bundle getFragmentArguments(int menuID) {
        return null;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true keeps the options menu enabled, but no items are added to it.
        return true;
    }
}
