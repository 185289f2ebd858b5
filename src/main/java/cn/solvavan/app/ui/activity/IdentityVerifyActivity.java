/*
 * Identity form screen with a name field, an ID card number field, two upload labels and a submit
 * button. onCreate inflates the layout first, then initViews looks up each view by id. It
 * registers the activity itself as the click listener on the three tappable views, so their taps
 * all arrive in onClick, which switches on the tapped view's id.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.widget.MaterialRippleLayout;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;

public class IdentityVerifyActivity extends BaseActivity implements View.OnClickListener {
    private ClearableEditText etName;
    private ClearableEditText etIdCardNumber;
    private TextView tvUploadDrivingLicence;
    private TextView tvUploadIdCard;
    private MaterialRippleLayout rippleSubmit;

    /**
     * Must run after setContentView: findViewById searches the current content layout, so earlier
     * it would return null and the setOnClickListener calls would fail.
     */
    private void initViews() {
        etName = (ClearableEditText) findViewById(R.id.et_identity_verify_name);
        etIdCardNumber = (ClearableEditText) findViewById(R.id.et_identity_verify_idcardnumber);
        tvUploadDrivingLicence = (TextView) findViewById(R.id.tv_identity_verify_uploaddrivinglicence);
        tvUploadDrivingLicence.setOnClickListener(this);
        tvUploadIdCard = (TextView) findViewById(R.id.tv_identity_verify_uploadidcard);
        tvUploadIdCard.setOnClickListener(this);
        rippleSubmit = (MaterialRippleLayout) findViewById(R.id.ripple_identity_verify_submit);
        rippleSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_verify);
        initViews();
    }
}
