/*
 * Holds the same four String fields as Orderinsurance0, but as its own DataSupport subclass it
 * maps to a separate LitePal table. Rows saved through one class are therefore never read back
 * through the other. Implementing Serializable lets an instance be passed whole.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class Orderinsurance1 extends DataSupport implements Serializable {

            /**
             * Dates are kept as Strings, so comparing two of them compares text, not time.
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
