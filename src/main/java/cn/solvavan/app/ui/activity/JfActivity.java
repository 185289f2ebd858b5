/*
 * Hosts a JfenListFragment in the fl_content frame. onCreate inflates the shared fragment layout
 * and binds the views. The toolbar base class queries the fragment class, the container id and the
 * arguments.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.AbstractToolbarActivity;
import cn.solvavan.app.fragment.JfenListFragment;
import cn.feezu.exiangxing.R;

public class JfActivity extends AbstractToolbarActivity {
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
  }

  @Override
  protected Class<? extends Fragment> getFragmentClass(int position) {
    // position is ignored, so every position yields JfenListFragment.
    return JfenListFragment.class;
  }

  @Override
  protected int getContainerId() {
    return R.id.fl_content;
  }

  @Override
  protected Bundle getFragmentArguments(int position) {
    return null;
  }
}
