/*
 * Runnable that applies an upload response to AuthenticationDriverLicense: it closes the dialog,
 * then either stores the data and fills the user info, or shows the server's message.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.bean.UploaderImageBean;

class AuthenticationDriverLicenseUploadResultTask implements Runnable {
    final AuthenticationDriverLicense license;
    final Object data;

    AuthenticationDriverLicenseUploadResultTask(AuthenticationDriverLicense license, Object data) {
        this.license = license;
        this.data = data;
    }

    @Override
    public void run() {
        // The dialog is dismissed for every result. Data that is not an UploaderImageBean is
        // otherwise ignored.
        license.dismissDialog();
        if (data instanceof UploaderImageBean) {
            UploaderImageBean imageBean = (UploaderImageBean) data;
            // Code "10000" means success. A null code makes equals throw.
            if (imageBean.getCode().equals("10000")) {
                //保存上传的图片信息
                license.uploadResult = imageBean.getData();
                //写入数据
                license.fillUserInfo();
            } else {
                license.toast(imageBean.getMessage());
            }
        }

    }
}
