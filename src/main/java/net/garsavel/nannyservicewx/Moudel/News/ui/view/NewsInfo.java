/*
 * Shows one news article. On its first appearance the fragment asks NewsInfoPresenter for the
 * article named by the "id" argument. The presenter's result arrives in setData, which fills a
 * title view and an HTML-rendered body view. showLoadingDialog, Success and Fail open and close an
 * iOS-style progress dialog through SYSDiaLogUtils, and Fail also shows a toast.
 */
package net.garsavel.nannyservicewx.Moudel.News.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fingerth.supdialogutils.SYSDiaLogUtils;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.News.bean.NewsBean;
import net.garsavel.nannyservicewx.Moudel.News.contact.NewsContact;
import net.garsavel.nannyservicewx.Moudel.News.presenter.NewsInfoPresenter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class NewsInfo extends BaseFragment<NewsContact.ipresenter> implements NewsContact.view {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wx_news_info, container, false);
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // The flag is cleared right after the request, so appearing again does not fetch the
        // article a second time.
        if (isFirst) {
            presenter.getData(getArguments().getInt("id"));
            isFirst = false;
        }
    }

    @Override
    public NewsContact.ipresenter initPresenter() {
        return new NewsInfoPresenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The caller must put a "title" string and an "id" int into the arguments before pushing
        // this fragment.
        setTitle(getArguments().getString("title"));
        setBar();
    }

    /**
     * Only the first element is read, so the list must hold at least one article.
     */
    @Override
    public void setData(List<NewsBean.DataBean> datalist) {
        ((TextView) getView().findViewById(R.id.news_title)).setText(datalist.get(0).getTitle());
        ((TextView) getView().findViewById(R.id.news_content)).setText(Html.fromHtml(datalist.get(0).getContent()));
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
        ToastUtils.showShort(context, "文章不存在");
    }
}
