/*
 * Holds the home page response: one data object that groups banner ads, top messages, news items
 * and featured members. Each list reuses an entry type from another module, so fields added there
 * appear here too.
 */
package net.garsavel.nannyservicewx.Moudel.Home.bean;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Msg.bean.MsgBean;
import net.garsavel.nannyservicewx.Moudel.News.bean.HomeAdBean;

public class HomeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<HomeAdBean> banner;
        private List<MsgBean.DataBean> topmsg;
        /**
         * The simple name NewsBean resolves to the nested class declared at the end of DataBean.
         * It does not refer to the News module's NewsBean, which is not imported.
         */
        private List<NewsBean> news;
        /**
         * Featured members share MemberBean's record type.
         */
        private List<MemberBean.DataBean> star;

        public List<HomeAdBean> getBanner() {
            return banner;
        }

        public void setBanner(List<HomeAdBean> banner) {
            this.banner = banner;
        }

        public List<MsgBean.DataBean> getTopmsg() {
            return topmsg;
        }

        public void setTopmsg(List<MsgBean.DataBean> topmsg) {
            this.topmsg = topmsg;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        public List<MemberBean.DataBean> getStar() {
            return star;
        }

        public void setStar(List<MemberBean.DataBean> star) {
            this.star = star;
        }

        /**
         * The News module's DataBean needs its fully qualified name because the simple name
         * NewsBean is taken by this class.
         */
        public static class NewsBean extends net.garsavel.nannyservicewx.Moudel.News.bean.NewsBean.DataBean {
        }
    }
}
