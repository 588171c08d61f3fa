/*
 * Plain data holder for a contact-list response: an int code, a message and a list of DataBean
 * records. It has only getters and setters and no checks. The MyContactContact views receive the
 * DataBean list. Each record pairs a member's fields with matching "to" fields for the other
 * party.
 */
package net.garsavel.nannyservicewx.Moudel.Member.bean;

import java.util.List;

public class MemberContactBean {

    /**
     * Status code kept as given; nothing here checks it, so callers decide what counts as success.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData is called or a value is filled in.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference without copying it; a null argument leaves data null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One contact record. Each pair of fields holds the same property for both sides: member and
     * tomember, realname and torealname, phone and tophone, cardid and tocardid.
     */
    public static class DataBean {

        private int id;
        private String contactsn;
        private String member;
        private String tomember;
        /**
         * The status is a free String, not an enum; no allowed values are checked here.
         */
        private String contactstatus;
        /**
         * The time is kept as text, and nothing here parses it or checks its format.
         */
        private String contacttime;
        private String contacttitle;
        /**
         * Field and accessor keep the spelling contactconment, so renaming them changes the
         * property name.
         */
        private String contactconment;
        private String realname;
        private String torealname;
        private String phone;
        private String tophone;
        /**
         * cardid and tocardid are plain Strings with no format checks.
         */
        private String cardid;
        private String tocardid;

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

        public String getContactstatus() {
            return contactstatus;
        }

        public void setContactstatus(String contactstatus) {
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

        public String getContactconment() {
            return contactconment;
        }

        public void setContactconment(String contactconment) {
            this.contactconment = contactconment;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTophone() {
            return tophone;
        }

        public void setTophone(String tophone) {
            this.tophone = tophone;
        }

        public String getCardid() {
            return cardid;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
        }

        public String getTocardid() {
            return tocardid;
        }

        public void setTocardid(String tocardid) {
            this.tocardid = tocardid;
        }
    }
}
