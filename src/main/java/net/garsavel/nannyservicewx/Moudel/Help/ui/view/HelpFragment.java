/*
 * Help screen. On first appearance it asks the presenter for page 0 of help category 3 and appends
 * the returned items to the list shown by NewsAdapter. Tapping a row requests that item by id, and
 * the item's title and HTML content are rendered in the text view. The presenter opens the loading
 * dialog; Success or Fail closes it, and Fail also shows a toast.
 */
package net.garsavel.nannyservicewx.Moudel.Help.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fingerth.supdialogutils.SYSDiaLogUtils;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Help.contact.HelpContact;
import net.garsavel.nannyservicewx.Moudel.Help.presenter.HelpPresenter;
import net.garsavel.nannyservicewx.Moudel.News.bean.NewsBean;
import net.garsavel.nannyservicewx.Moudel.News.ui.adapter.NewsAdapter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

/**
 * 使用帮助:帮助分类的文章列表,点击标题显示内容
 */
public class HelpFragment extends BaseFragment<HelpContact.presenter> implements HelpContact.view {

    //帮助文章所在的新闻分类
    private static final int HELP_CLASSID = 3;
    /**
     * The adapter is given this same list, so it must be changed in place and followed by
     * notifyDataSetChanged. Assigning a new list would leave the adapter showing the old one.
     */
    private List<NewsBean.DataBean> list = new ArrayList<>();
    private NewsAdapter adapter;
    private TextView content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wx_help_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(Config.SLIDE_MENU[0]);
        // getView is non-null here because onCreateView has already returned the inflated layout.
        content = getView().findViewById(R.id.helpcontent);
        RecyclerView rv = getView().findViewById(R.id.helplist);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NewsAdapter(list);
        // position indexes the list shared with the adapter, so the id sent is the id of the
        // tapped item.
        adapter.setOnItemClickListener((view, position) -> presenter.getHelp(list.get(position).getId()));
        rv.setAdapter(adapter);
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // The request runs only while isFirst holds. Clearing it keeps later appearances from
        // requesting again, and the rows already loaded stay.
        if (isFirst) {
            presenter.getData(HELP_CLASSID, 0);
            isFirst = false;
        }
    }

    @Override
    public HelpContact.presenter initPresenter() {
        return new HelpPresenter(this);
    }

    @Override
    public void setData(List<NewsBean.DataBean> list) {
        // Items are appended to whatever is already shown, not substituted for it.
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setHelp(NewsBean.DataBean help) {
        // The title is wrapped in bold and joined to the content with a line break. Html.fromHtml
        // then parses any tags inside the content as well.
        content.setText(Html.fromHtml("<b>" + help.getTitle() + "</b><br>" + help.getContent()));
    }

    @Override
    public void showLoadingDialog(String msg) {
        // context is cast to Activity, so this throws ClassCastException if the fragment's context
        // is not an Activity.
        SYSDiaLogUtils.showProgressDialog((Activity) context, SYSDiaLogUtils.SYSDiaLogType.IosType, msg, false, null);
    }

    @Override
    public void Success() {
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.dismissProgress();
        // The same message appears for every error the presenter reports, whether the list is
        // empty or the request failed.
        ToastUtils.showShort(context, "没有数据了");
    }
}
