/*
 * Holds a member lookup response: data is a list of member records with account, profile,
 * verification, group, balance and image fields, exposed through plain getters and setters. The
 * same DataBean is the featured member type in HomeBean and the result of
 * GetInfoPresenter.getMember, and BaojieInfoBean extends the whole class.
 */
package net.garsavel.nannyservicewx.Moudel.Member.bean;

import java.util.List;

public class MemberBean {

    /**
     * Even a lookup by one account yields a list, so readers handle the empty case and pick the
     * element they need.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One member record. id and istrue are ints; every other field is text.
     */
    public static class DataBean {

        private int id;
        private String account;
        private String nickname;
        private String head_img;
        private String create_time;
        private String update_time;
        /**
         * All tags come in one String, not a list.
         */
        private String tags;
        private int istrue;
        /**
         * group_id is a String, although the group types expose an id of their own.
         */
        private String group_id;
        /**
         * money and integral are Strings, so any arithmetic on balance or points needs parsing
         * first.
         */
        private String money;
        private String integral;
        private String truename;
        private String cardid;
        private String mobile;
        private String about;
        private String area;
        private String sex;
        private String nation;
        /**
         * imgs holds all images in a single String.
         */
        private String imgs;
        private String channelId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public int getIstrue() {
            return istrue;
        }

        public void setIstrue(int istrue) {
            this.istrue = istrue;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getCardid() {
            return cardid;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }
    }
}
