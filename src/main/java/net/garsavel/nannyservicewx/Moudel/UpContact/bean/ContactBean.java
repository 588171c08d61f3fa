package net.garsavel.nannyservicewx.Moudel.UpContact.bean;

/**
 * A contract list, as MyContactBean.
 */
public class ContactBean extends MyContactBean {
}
