/*
 * A Butter Knife binding that stores the pull-to-refresh list in the activity's refTotalMoney
 * field; unbind sets that field to null and throws if called a second time.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

public class TotalConsumptionActivity_ViewBinding<T extends TotalConsumptionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TotalConsumptionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.refTotalMoney = Utils.findRequiredViewAsType(source, R.id.ref_total_money, "field 'refTotalMoney'", PullToRefreshListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refTotalMoney = null;

        this.target = null;
    }
}
