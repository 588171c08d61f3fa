package net.garsavel.nannyservicewx.Moudel.Member.bean;

/**
 * A member's record, as MemberBean.
 */
public class MemberInfoBean extends MemberBean {
}
