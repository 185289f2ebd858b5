package cn.solvavan.app.bean;

import java.io.Serializable;

/**
 * The reply to a file upload: the stored file's relative path and, for card photos, the name and
 * number read off the card and whether the face matched.
 */
public class UploaderImageBean implements Serializable {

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

        private String relativePath;
        private String name;
        private String idcard;
        private boolean compareResult;

        public String getRelativePath() {
            return relativePath;
        }

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }

        public boolean isCompareResult() {
            return compareResult;
        }
    }
}
