/*
 * Shows an order list with two tabs, current orders and history orders, chosen through a radio
 * group. Each change of selection passes the checked id to switchFragment. The overrides supply
 * the fragment class, the container fl_content and null arguments for each id.
 * setupFragmentContainer opens the current tab, and onRestart switches again to whichever tab is
 * checked.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.AbstractToolbarActivity;
import cn.solvavan.app.fragment.CurrentOrderFragment;
import cn.solvavan.app.fragment.HistoryOrderFragment;
import cn.feezu.exiangxing.R;

/**
 * 订单列表
 */
public class OrderListActivity extends AbstractToolbarActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rbtn_current_order)
    RadioButton rbtnCurrentOrder;
    @BindView(R.id.rbtn_already_order)
    RadioButton rbtnAlreadyOrder;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @Override
    protected Class<? extends Fragment> getFragmentClass(int checkedId) {

        switch (checkedId) {

            case R.id.rbtn_already_order:
                return HistoryOrderFragment.class;
            case R.id.rbtn_current_order:
                return CurrentOrderFragment.class;

        }
        // Any id other than the two tabs gives null.
        return null;
    }

    @Override
    protected int getContainerId() {
        return R.id.fl_content;
    }

    @Override
    protected Bundle getFragmentArguments(int checkedId) {
        // Neither tab's fragment gets arguments.
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switchFragment(checkedId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Binding must come before the listener is set, because radioGroup is null until then.
        ButterKnife.bind(this);

        radioGroup.setOnCheckedChangeListener(this);
        setTitle("订单列表");
    }

    @Override
    protected void setupFragmentContainer() {
        // The current-orders tab is the default.
        switchFragment(R.id.rbtn_current_order);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the current tab is not checked, the history tab is reloaded, so returning to the
        // screen keeps the user's tab.
        if (rbtnCurrentOrder.isChecked()) {
            switchFragment(R.id.rbtn_current_order);
        } else {
            switchFragment(R.id.rbtn_already_order);
        }

    }
}
