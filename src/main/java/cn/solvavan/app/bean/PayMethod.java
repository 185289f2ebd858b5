package cn.solvavan.app.bean;

import com.zalleria.library.bean.PayInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The pay methods of a company (config/getPayMethodByCompanyId).
 */
public class PayMethod implements Serializable {

    private String code;
    private List<PayInfo> data;

    public String getCode() {
        return code;
    }

    public List<PayInfo> getData() {
        return data;
    }
}
