/*
 * Invoice management screen that hosts a single InvoiceFragment in the fl_content frame. The
 * toolbar base class asks it for the fragment class, the container id and the arguments. start
 * opens it from ApplyInvoiceActivity.
 */
package cn.solvavan.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.AbstractToolbarActivity;
import cn.solvavan.app.fragment.InvoiceFragment;
import cn.feezu.exiangxing.R;

public class InvoiceActivity extends AbstractToolbarActivity {
  @BindView(R.id.fl_content)
  FrameLayout flContent;


  public static void start(ApplyInvoiceActivity context) {
    Intent intent = new Intent(context, InvoiceActivity.class);
    // With CLEAR_TOP, if an InvoiceActivity is already in the task, the activities above it are
    // closed rather than another copy being stacked on top.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  @Override
  protected void setupFragmentContainer() {
    initFragment(R.id.fl_content);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment_layout);
    ButterKnife.bind(this);
    setTitle("发票管理");
  }

  @Override
  protected Class<? extends Fragment> getFragmentClass(int position) {
    // position is ignored, so every position maps to InvoiceFragment.
    return InvoiceFragment.class;
  }

  @Override
  protected int getContainerId() {
    return R.id.fl_content;
  }

  @Override
  protected Bundle getFragmentArguments(int position) {
    // No argument bundle is supplied for the fragment.
    return null;
  }
}
