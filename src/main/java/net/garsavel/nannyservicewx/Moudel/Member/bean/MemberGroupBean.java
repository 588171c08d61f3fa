/*
 * Holds a member-group response: a list under data whose entries each carry an int id, a group
 * name and a price stored as a String. The getters and setters only read and write the fields,
 * with no checks or conversion.
 */
package net.garsavel.nannyservicewx.Moudel.Member.bean;

import java.util.List;

public class MemberGroupBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String group_name;
        /**
         * The price is text, so any sum or comparison needs the caller to parse it first.
         */
        private String price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
