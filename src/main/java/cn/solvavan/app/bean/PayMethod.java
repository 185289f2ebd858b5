package cn.solvavan.app.bean;

import com.zalleria.library.bean.PayInfo;

import java.util.List;

/**
 * Answer of config/getPayMethodByCompanyId: the payment methods the company offers.
 */
public class PayMethod {

    private String code;
    private String message;
    private List<PayInfo> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PayInfo> getData() {
        return data;
    }
}
