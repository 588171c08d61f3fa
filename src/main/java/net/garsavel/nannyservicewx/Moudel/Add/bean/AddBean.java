/*
 * Response holder whose nested DataBean declares no fields, so it carries no data.
 */
package net.garsavel.nannyservicewx.Moudel.Add.bean;

public class AddBean {

    public static class DataBean {
    }
}
