/*
 * Title-less membership payment confirmation with one button that closes it. The activity
 * registers itself with AppManager in onCreate and removes itself in onDestroy, so the manager
 * holds it only while it exists.
 */
package cn.solvavan.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import cn.feezu.exiangxing.R;

import commonlibrary.utils.AppManager;

public class MemberPaySucessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_member_pay_sucess);

        AppManager.getInstance().addActivity(this);

        findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }
}
