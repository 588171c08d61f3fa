/*
 * Looks up a member by account text and opens that member's page. On its first appearance the
 * fragment wires the search button to send the trimmed input to ModyiMyInfoPresenter.getData. A
 * hit arrives in setData, which copies the first result's id and account into a Bundle and pushes
 * a MemberInfo fragment. The progress dialog is opened by showLoadingDialog and closed by Success
 * or Fail, and Fail also toasts that no member was found.
 */
package net.garsavel.nannyservicewx.Moudel.Search.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fingerth.supdialogutils.SYSDiaLogUtils;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.Moudel.Member.presenter.ModyiMyInfoPresenter;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberInfo;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

/**
 * 按帐号查找会员，找到后打开会员页。
 */
public class SearchFragment extends BaseFragment<MemberContact.mdifypresenter> implements MemberContact.mdifyview {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wx_search, container, false);
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        if (isFirst) {
            // The listener is attached only while isFirst is set, so returning to the screen does
            // not stack extra listeners.
            getView().findViewById(R.id.search_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read when the button is clicked, so the current text is used
                    // each time rather than the text at setup.
                    EditText text = getView().findViewById(R.id.search_text);
                    // trim strips leading and trailing blanks, so "  abc " is sent as "abc". Blank
                    // input becomes "" and is still sent.
                    presenter.getData(text.getText().toString().trim());
                }
            });
            isFirst = false;
        }
    }

    @Override
    public MemberContact.mdifypresenter initPresenter() {
        return new ModyiMyInfoPresenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("搜索");
        setBar();
    }

    @Override
    public void setData(List<MemberBean.DataBean> beanList) {
        MemberInfo mem = new MemberInfo();
        Bundle info = new Bundle();
        // Only the first match is used, so the list must hold at least one member.
        info.putInt("id", beanList.get(0).getId());
        info.putString("account", beanList.get(0).getAccount());
        mem.setArguments(info);
        getNavigationFragment().pushFragment(mem);
    }

    /**
     * The mdifyview contract requires this callback, but this screen ignores it.
     */
    @Override
    public void ok(BaseBean baseBean) {

    }

    @Override
    public void showLoadingDialog(String msg) {
        SYSDiaLogUtils.showProgressDialog((Activity) context, SYSDiaLogUtils.SYSDiaLogType.IosType, msg, false, null);
    }

    @Override
    public void Success() {
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.dismissProgress();
        ToastUtils.showShort(context, "没有找到该会员");
    }
}
