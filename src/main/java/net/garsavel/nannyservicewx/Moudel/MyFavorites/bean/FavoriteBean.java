/*
 * Wraps a list of favorites under data. Each entry has its own id plus ftype, targetid, title and
 * img, the same values MemberInfoPresenter.savaData sends when a favorite is added. The int fields
 * stay 0 when never set.
 */
package net.garsavel.nannyservicewx.Moudel.MyFavorites.bean;

import java.util.List;

public class FavoriteBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private int ftype;
        private int targetid;
        private String title;
        private String img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFtype() {
            return ftype;
        }

        public void setFtype(int ftype) {
            this.ftype = ftype;
        }

        public int getTargetid() {
            return targetid;
        }

        public void setTargetid(int targetid) {
            this.targetid = targetid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
