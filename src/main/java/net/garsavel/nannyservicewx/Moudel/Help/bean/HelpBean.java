package net.garsavel.nannyservicewx.Moudel.Help.bean;

import net.garsavel.nannyservicewx.Moudel.News.bean.NewsBean;

/**
 * Help pages are news items of the help category.
 */
public class HelpBean extends NewsBean {
}
