/*
 * Adds to BaseBean a data list of CreditRecharge entries, which stays null until setData runs.
 */
package cn.solvavan.app.bean;

import java.util.List;

public class CreditRechargeList extends BaseBean {

    private List<CreditRecharge> data;

    public List<CreditRecharge> getData() {
        return data;
    }

    public void setData(List<CreditRecharge> data) {
        this.data = data;
    }


}
