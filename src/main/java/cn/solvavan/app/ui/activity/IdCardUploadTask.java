/*
 * Applies an image-upload reply to AuthenticationIdCard. It always dismisses the dialog first; on
 * code "10000" it stores the data and fills the fields, otherwise it toasts the message. Results
 * that are not an UploaderImageBean are dropped silently.
 */
package cn.solvavan.app.ui.activity;

import cn.solvavan.app.bean.UploaderImageBean;

class IdCardUploadTask implements Runnable {
    final AuthenticationIdCard card;
    final Object result;

    IdCardUploadTask(AuthenticationIdCard card, Object result) {
        this.card = card;
        this.result = result;
    }

    @Override
    public void run() {
        card.dismissDialog();
        if (result instanceof UploaderImageBean) {
            UploaderImageBean netDataBean = (UploaderImageBean) result;
            if (netDataBean.getCode().equals("10000")) {
                card.cardData = netDataBean.getData();
                card.fillFields();
            } else {
                card.toast(netDataBean.getMessage());
            }
        }
    }
}
