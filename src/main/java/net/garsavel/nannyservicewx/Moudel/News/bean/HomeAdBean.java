package net.garsavel.nannyservicewx.Moudel.News.bean;

/**
 * Has no fields or methods, so instances carry no data.
 */
public class HomeAdBean {
}
