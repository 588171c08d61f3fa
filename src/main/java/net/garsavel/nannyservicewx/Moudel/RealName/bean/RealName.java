/*
 * Declares an empty class with no fields or methods.
 */
package net.garsavel.nannyservicewx.Moudel.RealName.bean;

public class RealName {
}
