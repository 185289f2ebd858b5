/*
 * Dialog button callback that opens the phone dialer for customer service, using the activity's
 * servicePhone when it is non-empty and a fixed fallback number when it is null or empty.
 */
package cn.solvavan.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zalleria.library.dialog.CustomDialog;

    class CallServiceClickListener implements CustomDialog.ButtonCallback{
        final MemberManagementActivity activity;

        CallServiceClickListener(MemberManagementActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCallback() {
            Intent intent;
            try{
                if(!TextUtils.isEmpty(activity.servicePhone)){
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.servicePhone));
                }else{
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
                }
                // ACTION_DIAL only fills in the number; if starting it throws, for example when no
                // app handles dialing, a toast asks the user to call manually.
                activity.startActivity(intent);
            }catch (Exception e){
                activity.toast("请手动拨打客服电话！");
            }
        }
    }
