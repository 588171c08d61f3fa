/*
 * Shows one contact entry. The id passed in the fragment arguments is read when the view is
 * created. On the first appearance the presenter is asked for that contact's data, and it hands
 * the data back through setData. Results are only collected into a list, and the other view
 * callbacks do nothing.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberContactBean;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MyContactContact;
import net.garsavel.nannyservicewx.Moudel.Member.presenter.GetContactPresenter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;

public class GetContact extends BaseFragment<MyContactContact.gpresenter> implements MyContactContact.gview {
    /**
     * Read from the "id" argument in onCreateView, so it is set before onViewAppear sends it to
     * the presenter. Bundle.getInt yields 0 if the key is absent.
     */
    private int contactid;
    private List<MemberContactBean.DataBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        contactid = getArguments().getInt("id");

        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        if (isFirst) {
            init();
        }
        isFirst = false;
    }

    private void init() {
        presenter.getData(contactid);

    }

    protected int getLayoutId() {
        return R.layout.wx_contact_content;
    }


    @Override
    public void setData(List<MemberContactBean.DataBean> data) {
        list.addAll(data);

    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public MyContactContact.gpresenter initPresenter() {
        return new GetContactPresenter(this);
    }

    @Override
    public void Success() {

    }

    @Override
    public void Fail() {

    }
}
