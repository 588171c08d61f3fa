/*
 * Shows information categories as tabs over a swipeable pager and offers a publish button in the
 * toolbar. On its first appearance it asks the presenter for the category list and looks up the
 * tab layout and pager in the host activity. The presenter answers through setData, which builds
 * one InfoFragment page and one title per category and binds them with InfoClassAdapter. The
 * publish button checks the login and real-name state saved in SPUtils, then opens the add form,
 * shows a wait notice, offers identity verification, or sends the user to log in.
 */
package net.garsavel.nannyservicewx.Moudel.Info.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.google.android.material.tabs.TabLayout;
import com.navigation.androidx.ToolbarButtonItem;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Add.ui.view.AddInfoFragment;
import net.garsavel.nannyservicewx.Moudel.Info.bean.InfoClassBean;
import net.garsavel.nannyservicewx.Moudel.Info.contact.InfoContact;
import net.garsavel.nannyservicewx.Moudel.Info.presenter.InfoClassPresenter;
import net.garsavel.nannyservicewx.Moudel.Info.ui.adapter.InfoClassAdapter;
import net.garsavel.nannyservicewx.Moudel.User.ui.view.LoginActivity;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.Baidu.IdCardActivity;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class InfoClassFragment extends BaseFragment<InfoContact.npresenter> implements InfoContact.nview {

    /**
     * Category beans from the presenter; cleared in init, appended to in setData, and also handed
     * to the adapter.
     */
    private List<InfoClassBean.DataBean> list = new ArrayList<>();
    private List<String> list_title;
    private List<Fragment> list_fragment;
    private TabLayout vt;
    private ViewPager vp;
    private InfoClassAdapter adapter;
    /**
     * Real-name status, read again from SPUtils on each publish tap.
     */
    private String istrue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // isFirst limits the category request and view lookup to the first appearance, so coming
        // back to this screen does not ask for the categories again.
        if (isFirst) {
            init();
            isFirst = false;
        }
    }

    private void init() {
        list.clear();
        presenter.getData();
        list_title = new ArrayList<>();
        list_fragment = new ArrayList<>();
        // The tab layout and pager are found through the activity, not this fragment's own view,
        // so they must already be in the activity's layout when the fragment first appears.
        vt = (TabLayout) getActivity().findViewById(R.id.info_tab_layout);
        vp = (ViewPager) getActivity().findViewById(R.id.info_view_pager);
        vt.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is the fourth entry of Config.MENU_TEAM.
        setTitle(Config.MENU_TEAM[3]);
        setBar();
        setRightBarButtonItem(new ToolbarButtonItem("", 0, true, "发布", R.color.white, true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //在这里需要去判断登录是否成功
                        if (SPUtils.contains("SP_USERID_KEY")) {
                            //获取实名认证信息
                            istrue = SPUtils.get("SP_TRUE_KEY", "2");
                            LogUtil.i("::: 实名状态 :::", istrue);
                            switch (istrue) {
                                case "0":
                                    //0：审核成功
                                    AddInfoFragment f = new AddInfoFragment();
                                    getNavigationFragment().pushFragment(f);
                                    break;
                                case "1"://1：审核中
                                    SYSDiaLogUtils.showInfoDialog((Activity) context, "操作提示", "您的实名认证信息正在审核中。请等待", "取消", false);
                                    break;
                                case "2":
                                    //2：未实名认证
                                    SYSDiaLogUtils.showConfirmDialog((Activity) context, true, SYSDiaLogUtils.SYSConfirmType.Tip, "实名认证", "您未实名无法发布信息，点击确认转到实名认证页面", new SYSDiaLogUtils.ConfirmDialogListener() {
                                        @Override
                                        public void onClickButton(boolean isCancel, boolean isConfirm) {
                                            // Cancel only shows a toast; confirm opens
                                            // IdCardActivity so the user can verify.
                                            if (isCancel) {
                                                ToastUtils.showLong(context, "取消");
                                            } else if (isConfirm) {
                                                Intent intent = new Intent(context, IdCardActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                    break;
                            }
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                }));
    }

    protected int getLayoutId() {
        return R.layout.wx_info_class;
    }

    @Override
    public InfoContact.npresenter initPresenter() {
        return new InfoClassPresenter(this);
    }


    @Override
    public void setData(List<InfoClassBean.DataBean> mList) {
        // setData relies on init having created list_title and list_fragment and found vt and vp.
        list.addAll(mList);

        // The loop walks all of list, so indices in list and list_title line up only while both
        // start empty. For categories A and B it adds titles A and B, two tabs and two pages.
        for (int x = 0; x < list.size(); x++) {
            list_title.add(list.get(x).getGroup_name());
            vt.addTab(vt.newTab().setText(list_title.get(x)));
            list_fragment.add(new InfoFragment());

            // Each pass overwrites both tags, so after the loop both views carry the id of the
            // last category.
            vp.setTag(list.get(x).getId());
            vt.setTag(list.get(x).getId());
        }

        // The child fragment manager is used because the pages live inside this fragment.
        adapter = new InfoClassAdapter(getChildFragmentManager(), list_fragment, list_title, list);

        vp.setAdapter(adapter);
        // setupWithViewPager repopulates the tabs from the adapter's page titles, replacing the
        // tabs added in the loop.
        vt.setupWithViewPager(vp);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

}
