/*
 * Extends BaseBean with a success flag and one Serializable data object whose only field,
 * vehiclePrice, is a String, so any numeric use needs parsing by the caller.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;

public class VehiclePriceBean extends BaseBean {

    /**
     * data stays null until setData is called, so getData().getVehiclePrice() needs a null check
     * first.
     */
    private DataBean data;
    private boolean isSuccess;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public static class DataBean implements Serializable{

        private String vehiclePrice;

        public String getVehiclePrice() {
            return vehiclePrice;
        }

        public void setVehiclePrice(String vehiclePrice) {
            this.vehiclePrice = vehiclePrice;
        }
    }
}
