/*
 * Envelope of a server reply: a numeric code, a message text and untyped data. PushToServer counts
 * any code other than 200 as a refusal and shows info.
 */
package net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl;

public class BaseBean {

    private int code;
    private String info;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
