package cn.solvavan.app.bean;

import java.util.List;

/**
 * Reply to customer/getWithdrawList: the user's withdrawal requests.
 */
public class WithdrawList {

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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One request: amount, date (ms), state (0 pending, 1 succeeded, 2 rejected, 3 withdrawn by
         * the user, 4 done) and the reviewer's note.
         */
        public static class ListBean {
            private String approvemoney;
            private String approvedate;
            private int state;
            private String checkmemo;

            public String getApprovemoney() {
                return approvemoney;
            }

            public String getApprovedate() {
                return approvedate;
            }

            public int getState() {
                return state;
            }

            public String getCheckmemo() {
                return checkmemo;
            }
        }
    }
}
