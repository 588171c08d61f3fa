package net.garsavel.nannyservicewx.Moudel.Baojie.bean;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;

/**
 * A cleaner's record; cleaners are members.
 */
public class BaojieInfoBean extends MemberBean {
}
