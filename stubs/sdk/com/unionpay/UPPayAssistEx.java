// Stand-in for UnionPay's com.unionpay.UPPayAssistEx (UnionPay's SDK is served by no registry).
// A plain billing stand-in: startPay opens the stand-in pay screen (com.unionpay.uppay.PayActivity),
// which at once hands "pay_result" = "cancel" back to the calling activity's onActivityResult,
// as the SDK does when the user cancels; nothing is ever paid.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    private static final int REQUEST_CODE = 10;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (!(context instanceof Activity)) {
            return PLUGIN_NOT_FOUND;
        }
        ((Activity) context).startActivityForResult(new Intent(context, PayActivity.class), REQUEST_CODE);
        return PLUGIN_VALID;
    }
}
