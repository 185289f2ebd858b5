/*
 * One recharge option with an id, a ttb value, a price and a display price, all strings. Extending
 * LitePal's DataSupport gives instances LitePal's save and query methods, and Serializable lets a
 * whole option be passed along.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class CreditRecharge extends DataSupport implements Serializable {

    private String id;
    private String ttb;
    private String price;
    private String showePric;

    public void setId(String id) {
        this.id = id;
    }

    public void setTtb(String ttb) {
        this.ttb = ttb;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShowePric(String showePric) {
        this.showePric = showePric;
    }

    public String getId() {
        return id;
    }

    public String getTtb() {
        return ttb;
    }

    public String getPrice() {
        return price;
    }

    public String getShowePric() {
        return showePric;
    }
}
