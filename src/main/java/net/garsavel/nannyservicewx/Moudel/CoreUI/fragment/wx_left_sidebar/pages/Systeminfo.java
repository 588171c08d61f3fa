/*
 * Displays a text summary of the device. The layout is inflated in onCreateView, and the title and
 * bar are set when the activity is created. On an appearance while isFirst is true, the systeminfo
 * TextView is filled by getDeviceInfo. The text combines Build fields, JVM system properties and a
 * channel ID read through SPUtils. isFirst, inherited from the base class, is cleared after each
 * appearance, so later appearances keep the existing text.
 */
package net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

/*
  用户系统信息获取
 */
public class Systeminfo extends BaseFragment {

    /**
     * Looked up lazily in onViewAppear, so it stays null until the first appearance that finds
     * isFirst true.
     */
    private TextView msysteminfo;
    String TAG = Config.SLIDE_MENU[4];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // getView() must be non-null here, so the lookup relies on onCreateView having returned
        // the inflated layout.
        if (isFirst) {
            msysteminfo = getView().findViewById(R.id.systeminfo);
            msysteminfo.setText(getDeviceInfo());

        }
        // Cleared after every appearance, so later calls skip the lookup unless isFirst is set
        // again elsewhere.
        isFirst = false;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(Config.SLIDE_MENU[4]);
        setBar();
    }

    /**
     * 通过Build类获取设备信息
     */
    private String getDeviceInfo() {

        // Builds one line per entry: the first entry has no leading newline and every later append
        // starts with \n, so the result has no trailing newline.
        StringBuffer sb = new StringBuffer();
        sb.append("主板：" + android.os.Build.BOARD);
        sb.append("\n系统启动程序版本号：" + android.os.Build.BOOTLOADER);
        sb.append("\n系统定制商：" + android.os.Build.BRAND);
        sb.append("\ncpu指令集：" + android.os.Build.CPU_ABI);
        sb.append("\ncpu指令集2" + android.os.Build.CPU_ABI2);
        sb.append("\n设置参数：" + android.os.Build.DEVICE);
        sb.append("\n显示屏参数：" + android.os.Build.DISPLAY);
        sb.append("\n无线电固件版本：" + android.os.Build.getRadioVersion());
        sb.append("\n硬件识别码：" + android.os.Build.FINGERPRINT);
        sb.append("\n硬件名称：" + android.os.Build.HARDWARE);
        sb.append("\nHOST:" + android.os.Build.HOST);
        sb.append("\n修订版本列表：" + android.os.Build.ID);
        sb.append("\n硬件制造商：" + android.os.Build.MANUFACTURER);
        sb.append("\n版本：" + android.os.Build.MODEL);
        sb.append("\n硬件序列号：" + android.os.Build.SERIAL);
        sb.append("\n手机制造商：" + android.os.Build.PRODUCT);
        sb.append("\n描述Build的标签：" + android.os.Build.TAGS);
        sb.append("\nTIME:" + android.os.Build.TIME);
        sb.append("\nbuilder类型：" + android.os.Build.TYPE);
        sb.append("\nUSER:" + android.os.Build.USER);
        //路径分隔符，在 UNIX 系统中是“:”
        sb.append("\n路径分隔符:" + System.getProperty("path.separator"));
        //行分隔符(UNIX系统中是“\n”，Windows系统中是“\r\n”)
        sb.append("\n行分隔符:" + System.getProperty("line.separator"));
        //文件分隔符:在 UNIX 系统中是“／”
        sb.append("\n文件分隔符:" + System.getProperty("file.separator"));
        sb.append("\njava版本:" + System.getProperty("java.version"));

        // "Unknow" is passed as the fallback used when nothing is stored under this key.
        String channelID = SPUtils.get("SP_BAIDU_CHANNELID", "Unknow");
        sb.append("\n推送设备ID:" + channelID);


        return sb.toString();
    }

    protected int getLayoutId() {
        return R.layout.tab_systeminfo_fragment;
    }

    @Override
    public BasePresenter<BasePresenter> initPresenter() {
        return null;
    }

    @Override
    public void showLoadingDialog(String title) {

    }
}
