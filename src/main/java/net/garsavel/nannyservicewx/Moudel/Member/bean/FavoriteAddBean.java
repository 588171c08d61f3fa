/*
 * Declares an empty bean class with no fields, methods or behaviour.
 */
package net.garsavel.nannyservicewx.Moudel.Member.bean;

public class FavoriteAddBean {
}
