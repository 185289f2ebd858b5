/*
 * Holds a paged result: a code and a message, plus a DataBean with page size and page number as
 * strings and a list of ListBean items. Each item carries a caption, an image path, a display
 * type, a link and a creation time. The outer class and both nested classes implement
 * Serializable, so the tree can go through Java serialization when the list instance itself is
 * serializable.
 */
package cn.solvavan.app.bean;

import java.io.Serializable;
import java.util.List;

public class AdveriseBean implements Serializable {

    private String message;
    private DataBean data;
    private String code;
    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public static class DataBean implements Serializable {

        /**
         * Paging values are strings, so a caller must parse them, for example with
         * Integer.parseInt, before doing arithmetic; a missing value reads as null.
         */
        private String pageSize;
        private String pageNumber;
        private List<ListBean> list;
        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNumber(String pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getPageNumber() {
            return pageNumber;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean  implements Serializable{

            /**
             * Accessor names differ from field names. setCreateTime/getCreateTime use createdate,
             * setImagesCaption/getImagesCaption use title, setImagesPath/getImagesPath use
             * androidImgUrl and setImagesType/getImagesType use showtype; only imglink matches. A
             * mapper that works on fields sees the field names, and one that works on accessors
             * sees the method names.
             */
            private String createdate;
            private String imglink;
            private String showtype;
            private String androidImgUrl;
            private String title;
            public void setCreateTime(String createTime) {
                this.createdate = createTime;
            }

            public void setImagesCaption(String imagesCaption) {
                this.title = imagesCaption;
            }

            public void setImagesPath(String imagesPath) {
                this.androidImgUrl = imagesPath;
            }

            public void setImagesType(String imagesType) {
                this.showtype = imagesType;
            }
            public void setImglink(String imglink) {
                this.imglink = imglink;
            }
            public String getCreateTime() {
                return createdate;
            }

            public String getImagesCaption() {
                return title;
            }

            public String getImagesPath() {
                return androidImgUrl;
            }

            public String getImagesType() {
                return showtype;
            }
            public String getImglink() {
                return imglink;
            }
        }
    }
}
