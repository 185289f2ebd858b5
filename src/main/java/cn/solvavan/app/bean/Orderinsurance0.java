/*
 * Stores four String values for an insurance entry and extends LitePal's DataSupport, so it can be
 * saved to and loaded from a database table mapped to this class. It also implements Serializable,
 * so an instance can be passed whole. Orderinsurance1 has the same fields, but as a separate class
 * it maps to its own table.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class Orderinsurance0 extends DataSupport implements Serializable {

            /**
             * createdate and modifydate are Strings, so no date parsing or ordering happens here.
             */
            private String createdate;
            private String insurancemoney;
            private String insurancename;
            private String modifydate;

            public String getCreatedate() {
                return createdate;
            }

            public String getInsurancemoney() {
                return insurancemoney;
            }

            public String getInsurancename() {
                return insurancename;
            }

            public String getModifydate() {
                return modifydate;
            }

            public void setCreatedate(String createdate) {
                this.createdate = createdate;
            }

            public void setInsurancemoney(String insurancemoney) {
                this.insurancemoney = insurancemoney;
            }

            public void setInsurancename(String insurancename) {
                this.insurancename = insurancename;
            }

            public void setModifydate(String modifydate) {
                this.modifydate = modifydate;
            }

}
