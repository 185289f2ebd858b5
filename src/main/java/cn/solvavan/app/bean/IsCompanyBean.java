/*
 * Carries the company-customer check: code and message around data, which holds a flag and
 * companyName, the name of the account's company.
 */
package cn.solvavan.app.bean;

/**
 * Answer of customer/isCompanyCustomer: whether the user books on a company account.
 */
public class IsCompanyBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The flag is a string, not a boolean, and its values are not fixed here, so callers must
         * compare it as text.
         */
        private String isCompanyCustomer;
        private String companyName;

        public String getIsCompanyCustomer() {
            return isCompanyCustomer;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
