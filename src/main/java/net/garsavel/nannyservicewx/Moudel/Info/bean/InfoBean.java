/*
 * Holds an info list response: data is a list of posts, each with id, title, author, creation
 * time, content, willlist and member. GetInfoPresenter, InfoPresenter and MyInfoPresenter all take
 * this type from the API and unwrap it with getData.
 */
package net.garsavel.nannyservicewx.Moudel.Info.bean;

import java.util.List;

public class InfoBean {

    /**
     * A request for a single post also arrives as this list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The only numeric field; all the others are kept as text, including the creation time.
         */
        private int id;
        private String title;
        private String author;
        /**
         * Kept as a String, so ordering by time needs parsing first.
         */
        private String create_time;
        private String content;
        private String willlist;
        private String member;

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

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getWilllist() {
            return willlist;
        }

        public void setWilllist(String willlist) {
            this.willlist = willlist;
        }

        public String getMember() {
            return member;
        }

        public void setMember(String member) {
            this.member = member;
        }
    }
}
