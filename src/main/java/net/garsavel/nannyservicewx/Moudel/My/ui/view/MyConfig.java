/*
 * Builds a two-row settings list for the current user: row 0 opens the password reset screen
 * modally, and row 1 asks for confirmation before logging out. The list is built once, on the
 * first onViewAppear, because itRun finds the layout through the hosting activity and so needs the
 * view already attached. Reset results come back through onFragmentResult, matched by
 * REQUEST_CODE. Logout clears all shared preferences and then restarts at LoginActivity in a fresh
 * task.
 */
package net.garsavel.nannyservicewx.Moudel.My.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.maiml.library.BaseItemLayout;
import com.maiml.library.config.ConfigAttrs;
import com.maiml.library.config.Mode;
import com.navigation.androidx.NavigationFragment;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.ResetPasswordFragment;
import net.garsavel.nannyservicewx.Moudel.User.ui.view.LoginActivity;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class MyConfig extends BaseFragment {
    private BaseItemLayout layout;
    private String istrue;
    /**
     * Request code passed to presentFragment and checked in onFragmentResult, so that only the
     * reset-password screen's result triggers a toast.
     */
    private final static int REQUEST_CODE = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflates wx_my_config without attaching it to the container; the rows are filled later
        // in itRun, not here.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title comes from the shared Config string table; setBar is provided by BaseFragment.
        setTitle(Config.MY_PAGE[8]);
        setBar();

    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // onViewAppear runs each time the page becomes visible, so isFirst limits row creation and
        // listener setup to the first appearance.
        if (isFirst) {
            itRun();
            isFirst = false;
        }

    }

    @Override
    public BasePresenter<BasePresenter> initPresenter() {
        // This page makes no presenter calls, so no presenter is created.
        return null;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }


    protected void itRun() {
        // The layout is looked up through the hosting activity, so this needs getActivity() to be
        // non-null and the fragment's view to be attached.
        layout = getActivity().findViewById(R.id.layoutmyconfig);
        List<String> resStr;
        List<Integer> ResId;
        List<String> descStr;
        resStr = new ArrayList<>();
        ResId = new ArrayList<>();
        descStr = new ArrayList<>();
        // The three lists are parallel: index i of labels, icons and right-hand texts all describe
        // row i, so they must keep the same length and order. Row 0 shows a ">" hint and row 1
        // shows nothing on the right.
        resStr.add(Config.MY_COFIG[0]);
        resStr.add(Config.MY_COFIG[1]);
        ResId.add(R.drawable.sz);
        ResId.add(R.drawable.msg);
        descStr.add(">");
        descStr.add("");
        ConfigAttrs attrs = new ConfigAttrs();
        attrs
                .setValueList(resStr)
                .setRightText(descStr)
                .setResIdList(ResId)
                .setIconWidth(24)
                .setIconHeight(24)
                .setItemMarginTop(0, 10)
                .setItemMode(Mode.TEXT)
                .setIconMarginLeft(50);
        // create() builds the rows from attrs, and the click positions below follow the list
        // indices above (0 is reset password, 1 is logout).
        layout.setConfigAttrs(attrs).create();
        layout.setOnBaseItemClick(new BaseItemLayout.OnBaseItemClick() {
            @Override
            public void onItemClick(int position) {
                istrue = SPUtils.get("SP_TRUE_KEY", "2");
                switch (position) {
                    case 0:
                        // The reset screen is wrapped in its own NavigationFragment so it has a
                        // navigation stack while presented modally; its result returns to
                        // onFragmentResult with REQUEST_CODE.
                        NavigationFragment rootFragment = new NavigationFragment();
                        rootFragment.setRootFragment(new ResetPasswordFragment());
                        presentFragment(rootFragment,REQUEST_CODE);
                        break;
                    case 1:
                        // context is cast to Activity for the dialog, and the callback reports
                        // whether cancel or confirm was pressed.
                        SYSDiaLogUtils.showConfirmDialog((Activity) context, true,
                                SYSDiaLogUtils.SYSConfirmType.Tip, "退出帐号", "确定要退出当前帐号？",
                                new SYSDiaLogUtils.ConfirmDialogListener() {
                                    @Override
                                    public void onClickButton(boolean iscancel, boolean isconfirm) {
                                        if (iscancel) {//点击取消
                                            ToastUtils.showLong(context, "取消");
                                        } else if (isconfirm) {//确定
                                            // Clearing every preference drops the stored login
                                            // data before leaving. NEW_TASK together with
                                            // CLEAR_TASK discards the existing back stack, so Back
                                            // cannot return to this logged-in page.
                                            SPUtils.clear(context);
                                            Intent intent = new Intent(context, LoginActivity.class);
                                            intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                        }
                                    }
                                }
                        );
                        break;
                    default:
                        break;
                }


            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only results from the reset screen are handled. Any result other than RESULT_CANCELED
        // counts as success and shows the bundle's "text", with a default success message if it is
        // missing. data is read without a null check, so the reset screen must return a Bundle on
        // success.
        if (requestCode == REQUEST_CODE) {
            if (resultCode != Activity.RESULT_CANCELED) {
                String text = data.getString("text", "成功");
                ToastUtils.showLong(context, text);

            } else {
                ToastUtils.showLong(context, "取消了重置密码");

            }
        }
    }
    /**
     * Layout inflated by onCreateView; it must contain layoutmyconfig for itRun to find.
     */
    protected int getLayoutId() {
        return R.layout.wx_my_config;
    }
}
