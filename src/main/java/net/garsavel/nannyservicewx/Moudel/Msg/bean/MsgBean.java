/*
 * Wraps a list of messages under data, each with a title and a description. MymsgBean extends this
 * class, so MymsgBean.DataBean is this same nested class.
 */
package net.garsavel.nannyservicewx.Moudel.Msg.bean;

import java.util.List;

public class MsgBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String description;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }
    }
}
