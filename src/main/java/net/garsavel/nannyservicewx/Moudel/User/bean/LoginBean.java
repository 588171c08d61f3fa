package net.garsavel.nannyservicewx.Moudel.User.bean;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;

/**
 * The sign-in answer: the signed-in member's record.
 */
public class LoginBean extends MemberBean {
}
