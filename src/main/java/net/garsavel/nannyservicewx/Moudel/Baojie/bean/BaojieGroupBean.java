package net.garsavel.nannyservicewx.Moudel.Baojie.bean;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberGroupBean;

/**
 * Cleaner groups: id and group_name, as member groups.
 */
public class BaojieGroupBean extends MemberGroupBean {
}
