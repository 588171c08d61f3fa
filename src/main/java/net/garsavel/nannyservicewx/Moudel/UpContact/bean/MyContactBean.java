/*
 * Holds a reply listing contract records. MyContactListPresenter and
 * MyContactPresenter.getOnecontact both unwrap it through getData before handing the records to a
 * view. ContactBean extends this class unchanged, so contract lists from that path have the same
 * shape.
 */
package net.garsavel.nannyservicewx.Moudel.UpContact.bean;

import java.util.List;

public class MyContactBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This is one contract record. Every field is a plain value with no checks, and anything the
     * reply does not carry stays null or 0.
     */
    public static class DataBean {

        /**
         * The id is an int, matching the int parameter taken by MyContactPresenter.getOnecontact.
         */
        private int id;
        private String contactsn;
        /**
         * member and tomember are the two account strings of the contract. realname and torealname
         * hold their matching display names.
         */
        private String member;
        private String tomember;
        /**
         * The status is an int code, the same type as ContactStateBean's stateid.
         */
        private int contactstatus;
        private String contacttime;
        private String contacttitle;
        private String realname;
        private String torealname;
        /**
         * starttime, endtime and contacttime are kept as text, with no date parsing in this bean.
         */
        private String starttime;
        private String endtime;
        /**
         * The price is kept as a String, so no floating-point rounding happens here.
         */
        private String price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContactsn() {
            return contactsn;
        }

        public void setContactsn(String contactsn) {
            this.contactsn = contactsn;
        }

        public String getMember() {
            return member;
        }

        public void setMember(String member) {
            this.member = member;
        }

        public String getTomember() {
            return tomember;
        }

        public void setTomember(String tomember) {
            this.tomember = tomember;
        }

        public int getContactstatus() {
            return contactstatus;
        }

        public void setContactstatus(int contactstatus) {
            this.contactstatus = contactstatus;
        }

        public String getContacttime() {
            return contacttime;
        }

        public void setContacttime(String contacttime) {
            this.contacttime = contacttime;
        }

        public String getContacttitle() {
            return contacttitle;
        }

        public void setContacttitle(String contacttitle) {
            this.contacttitle = contacttitle;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getTorealname() {
            return torealname;
        }

        public void setTorealname(String torealname) {
            this.torealname = torealname;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
