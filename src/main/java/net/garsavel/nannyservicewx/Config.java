/*
 * Static constants shared across the UI: tab icons and labels, side menu and personal centre
 * texts, selectable tags with limits on how many may be chosen, image crop quality, and the
 * contract, payment and wallet labels.
 */
package net.garsavel.nannyservicewx;

/**
 * ICON_TEAM and MENU_TEAM both hold five entries. Index i pairs a FontAwesome code point with its
 * tab label, so change both arrays together. HelpFragment reads SLIDE_MENU[0] as its page title,
 * so the order of that array matters.
 */
public class Config {
    //标签图标:FontAwesome 首页 女性 用户组 列表 用户
    public static final int[] ICON_TEAM = {0xf015, 0xf182, 0xf0c0, 0xf0ca, 0xf007};
    //标签菜单
    public static final String[] MENU_TEAM = {"首页", "保姆", "保洁", "信息", "我的"};
    //侧边菜单
    public static final String[] SLIDE_MENU = {"使用帮助", "版权信息", "关于我们", "自动更新", "系统属性", "清除缓存"};
    //我的中心
    public static final String[] MY_PAGE = {"实名认证", "我的收藏", "我的钱包", "朋友圈", "工作经历", "登录",
            "工作申请", "注册", "设置", "系统通知", "我的业务", "我发布的信息", "我的合约", "修改个人资料"};
    /**
     * Labels for the two account actions on the settings page.
     */
    public static final String[] MY_COFIG = {"重设密码", "退出帐号"};
    //我的标签
    public static final String[] TAG_LIST = {"做饭", "保洁", "带孩子", "照顾老人", "月嫂", "育儿嫂", "钟点工",
            "住家", "护工", "洗衣熨烫", "会开车", "普通话"};
    /**
     * TAG_MAX_SUM and TAG_MIN_SUM bound how many entries of TAG_LIST a member may pick.
     */
    public static final int TAG_MAX_SUM = 5;
    public static final int TAG_MIN_SUM = 1;
    //图片裁剪质量
    public static final int IMGQUALITY = 90;
    //我的合约分类
    public static final String[] MY_M = {"我发起的", "我收到的"};
    //合约状态
    public static final String[] CONTASTSTATUS = {"待确认", "已签约", "已终止"};
    //支付方式
    public static final String[] PAY = {"微信支付", "支付宝支付"};
    //我的钱包
    public static final String[] MY_WALLET = {"余额", "积分", "交易记录", "余额充值", "会员升级"};
}
