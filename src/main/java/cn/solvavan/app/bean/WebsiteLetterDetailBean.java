/*
 * Wraps the message detail reply: code and message around data, which holds a list of LetterDetail
 * entries, each with a title and content. LetterDetail is nested at the top level rather than
 * inside DataEntity, so other code refers to it as WebsiteLetterDetailBean.LetterDetail.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply to reading or deleting one message (message/detail): the message's title and content.
 */
public class WebsiteLetterDetailBean implements Serializable {

    private String code;
    private String message;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {

        /**
         * Even a single message arrives as a list, so a caller reads the first entry and must
         * handle an empty or null list.
         */
        private List<LetterDetail> list;

        public List<LetterDetail> getList() {
            return list;
        }
    }

    public static class LetterDetail implements Serializable {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
