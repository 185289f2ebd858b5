/*
 * Holds a paged response: a code, a message and a data object with a page size, a page number and
 * a list of letter entries. In each entry the accessor names differ from the field names.
 * getContent and setContent read and write title, getState and setState read and write readstatus,
 * and getSendDate and setSendDate use senddate.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器返回网点信箱Bean
 */
public class WebsiteLetterBean implements Serializable{

    private String code;
    private DataEntity data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Serializable, like the outer class, so the outer class can be serialized with data set.
     */
    public static class DataEntity implements Serializable{

        /**
         * pageSize and pageNub are Strings, so page arithmetic needs parsing first; as text, "1" +
         * 1 gives "11" rather than 2.
         */
        private String pageSize;
        private String pageNub;
        private List<ListEntity> list;

        public String getPageSize() {
            return pageSize;
        }

        public String getPageNub() {
            return pageNub;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNub(String pageNub) {
            this.pageNub = pageNub;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity implements Serializable{

            /**
             * A mapper that binds by field name fills senddate, title, id and readstatus, while a
             * property-based one sees sendDate, content, id and state. The two disagree on three
             * of the four keys.
             */
            private String senddate;
            private String title;
            private String id;
            private String readstatus;

            public String getSendDate() {
                return senddate;
            }

            /**
             * Returns title; there is no separate content field, and setContent writes the same
             * title field.
             */
            public String getContent() {
                return title;
            }

            public String getId() {
                return id;
            }

            /**
             * Returns readstatus as text; nothing here maps it to a boolean.
             */
            public String getState() {
                return readstatus;
            }

            public void setSendDate(String senddate) {
                this.senddate = senddate;
            }

            public void setContent(String title) {
                this.title = title;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setState(String readstatus) {
                this.readstatus = readstatus;
            }
        }
    }
}
