/*
 * Wraps a list of pushed items under data. Each entry carries an int id, a title, the member it
 * belongs to as a String, and an int ftype. The nested class only stores these values, with no
 * checks.
 */
package net.garsavel.nannyservicewx.Moudel.MyPush.bean;

import java.util.List;

public class PushBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String member;
        private int ftype;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMember() {
            return member;
        }

        public void setMember(String member) {
            this.member = member;
        }

        public int getFtype() {
            return ftype;
        }

        public void setFtype(int ftype) {
            this.ftype = ftype;
        }
    }
}
