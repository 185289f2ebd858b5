// Stand-in for UnionPay's pay screen com.unionpay.uppay.PayActivity (UnionPay's SDK is served by no
// registry). It finishes at once with "pay_result" = "cancel": nothing is ever paid.
// Manifest: <activity android:name="com.unionpay.uppay.PayActivity" />
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", "cancel");
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
