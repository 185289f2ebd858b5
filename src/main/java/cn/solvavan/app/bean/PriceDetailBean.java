/*
 * Holds a response whose data is a list of OrderBean.DataEntity.ListEntity.PriceLogEntity items.
 * It reuses that nested type instead of declaring its own, so any change to PriceLogEntity changes
 * what this response carries. All accessors pass references through unchanged.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单价格明细Bean
 */

public class PriceDetailBean implements Serializable {

    private String code;
    private String message;
    private List<OrderBean.DataEntity.ListEntity.PriceLogEntity> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<OrderBean.DataEntity.ListEntity.PriceLogEntity> getData() {
        return data;
    }

    public void setData(List<OrderBean.DataEntity.ListEntity.PriceLogEntity> data) {
        this.data = data;
    }
}
