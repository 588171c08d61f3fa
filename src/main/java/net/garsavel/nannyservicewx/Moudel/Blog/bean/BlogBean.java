/*
 * Holds a blog list response as Java objects: a data list of DataBean entries. Each entry carries
 * an id, image, author, update time, hit count, content and member, exposed through plain getters
 * and setters.
 */
package net.garsavel.nannyservicewx.Moudel.Blog.bean;

import java.util.List;

public class BlogBean {

    /**
     * Stays null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One blog post. Only id is numeric; every other field is kept as text.
     */
    public static class DataBean {

        private int id;
        private String img;
        private String author;
        private String uptime;
        /**
         * The hit count is a String, so sorting or arithmetic on it needs parsing first.
         */
        private String hits;
        private String content;
        private String member;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMember() {
            return member;
        }

        public void setMember(String member) {
            this.member = member;
        }
    }
}
