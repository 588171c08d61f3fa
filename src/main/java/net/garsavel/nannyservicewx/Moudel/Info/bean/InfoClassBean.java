package net.garsavel.nannyservicewx.Moudel.Info.bean;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberGroupBean;

/**
 * Info categories: id and group_name, as member groups.
 */
public class InfoClassBean extends MemberGroupBean {
}
