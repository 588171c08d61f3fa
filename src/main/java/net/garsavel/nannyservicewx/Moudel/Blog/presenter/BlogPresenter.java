/*
 * Loads one page of blog posts and hands the list to the view. getData picks the request by
 * member: Api.getlist for an empty member, Api.getlistblog otherwise, and the two pipelines are
 * otherwise alike. Each subscribes on the io scheduler, registers its Disposable and shows the
 * loading dialog. It then unwraps the BlogBean to its DataBean list. On the main thread it calls
 * setData followed by Success, or on error ExceptionHelper followed by Fail.
 */
package net.garsavel.nannyservicewx.Moudel.Blog.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Blog.bean.BlogBean;
import net.garsavel.nannyservicewx.Moudel.Blog.contact.BlogContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class BlogPresenter extends BasePresenterImpl<BlogContact.view> implements BlogContact.presenter {
    public BlogPresenter(BlogContact.view view) {
        super(view);
    }
    /**
     * member must not be null because equals is called on it. An empty member loads the plain
     * list page; any other name goes through getlistblog with the same page.
     */
    @Override
    public void getData(String member ,int page) {
        // Example: getData("", 2) fetches page 2 through getlist, while getData("m1", 2) fetches
        // page 2 through getlistblog with member "m1".
        if(member.equals("")){
            Api.getInstance().getlist(page)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // The Disposable is handed to the base class before the dialog
                            // appears, so the request is registered as soon as it starts.
                            addDisposable(disposable);
                            view.showLoadingDialog("加载数据");
                        }
                    })
                    .map(new Function<BlogBean, List<BlogBean.DataBean>>() {
                        @Override
                        public List<BlogBean.DataBean>  apply(BlogBean bloglist) throws Exception {
                            return bloglist.getData();
                        }
                    })

                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<BlogBean.DataBean>>() {
                        @Override
                        public void accept(List<BlogBean.DataBean> blogBeans) throws Exception {
                            view.setData(blogBeans);
                            view.Success();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The throwable is passed to ExceptionHelper, then Fail tells the view
                            // that no list arrived.
                            ExceptionHelper.handleException(throwable);
                           view.Fail();
                        }
                    });
        }else {
            // Same pipeline as the empty-member branch, but the request carries the member name
            // along with the page.
            Api.getInstance().getlistblog(member,page)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            addDisposable(disposable);
                            view.showLoadingDialog("加载数据");
                        }
                    })
                    .map(new Function<BlogBean, List<BlogBean.DataBean>>() {
                        @Override
                        public List<BlogBean.DataBean> apply(BlogBean bloglist) throws Exception {
                            return bloglist.getData();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<BlogBean.DataBean>>() {
                        @Override
                        public void accept(List<BlogBean.DataBean> blogBeans) throws Exception {
                            view.setData(blogBeans);
                            view.Success();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ExceptionHelper.handleException(throwable);
                            view.Fail();
                        }
                    });
        }

    }
}
