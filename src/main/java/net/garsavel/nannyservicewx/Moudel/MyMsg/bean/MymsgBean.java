package net.garsavel.nannyservicewx.Moudel.MyMsg.bean;

import net.garsavel.nannyservicewx.Moudel.Msg.bean.MsgBean;

/**
 * My messages, as MsgBean.
 */
public class MymsgBean extends MsgBean {
}
