/*
 * Holds a work history response: data is a list of entries, each a title with start and end times.
 */
package net.garsavel.nannyservicewx.Moudel.Job.bean;

import java.util.List;

public class JobBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        /**
         * starttime and endtime are Strings, so comparing or formatting them needs parsing first.
         */
        private String starttime;
        private String endtime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
    }
}
