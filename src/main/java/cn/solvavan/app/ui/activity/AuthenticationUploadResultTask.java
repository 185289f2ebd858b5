/*
 * Applies an upload result to the authentication screen: it first dismisses the body's dialog,
 * then, for an UploaderImageBean, stores its data on code "10000" or toasts the returned message
 * otherwise.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.bean.UploaderImageBean;

    class AuthenticationUploadResultTask implements Runnable {
        final AuthenticationBody body;
        final Object result;

        AuthenticationUploadResultTask(AuthenticationBody body, Object result) {
            this.body = body;
            this.result = result;
        }

        @Override
        public void run() {
            this.body.dismissDialog();
            // Results of any other type, including null, only dismiss the dialog.
            if (this.result instanceof UploaderImageBean) {
                UploaderImageBean bean = (UploaderImageBean)this.result;
                if (bean.getCode().equals("10000")) {
                    this.body.uploadResult = bean.getData();
                } else {
                    this.body.toast(bean.getMessage());
                }
            }

        }
    }
