/*
 * Wraps a data list of contract states, each pairing an int stateid with a display statename.
 * MyContactPresenter.getContactStage unwraps this list and hands it to the view's setState.
 */
package net.garsavel.nannyservicewx.Moudel.UpContact.bean;

import java.util.List;

public class ContactStateBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This is an int, the same type as MyContactBean's contactstatus.
         */
        private int stateid;
        private String statename;

        public int getStateid() {
            return stateid;
        }

        public void setStateid(int stateid) {
            this.stateid = stateid;
        }

        public String getStatename() {
            return statename;
        }

        public void setStatename(String statename) {
            this.statename = statename;
        }
    }
}
