/*
 * Wraps a list under data whose entries carry only an int groupid, which stays 0 when never set.
 */
package net.garsavel.nannyservicewx.Moudel.Member.bean;

import java.util.List;

public class ObsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int groupid;

        public int getGroupid() {
            return groupid;
        }

        public void setGroupid(int groupid) {
            this.groupid = groupid;
        }
    }
}
