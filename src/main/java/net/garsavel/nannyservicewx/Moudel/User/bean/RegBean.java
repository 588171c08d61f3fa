package net.garsavel.nannyservicewx.Moudel.User.bean;

import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;

/**
 * The sign-up answer: code and info only.
 */
public class RegBean extends BaseBean {
}
