/*
 * Sends a new blog post to the server and reports the outcome to an sview. saveData passes the
 * field map to Api.addBlog and runs the request on the io scheduler. It switches to the main
 * thread before touching the view. On success the view gets the BaseBean reply and then Success;
 * on error it gets Fail.
 */
package net.garsavel.nannyservicewx.Moudel.Blog.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Blog.contact.BlogContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class AddBlogPresenter extends BasePresenterImpl<BlogContact.sview> implements BlogContact.spresenter {
    public AddBlogPresenter(BlogContact.sview view) {
        super(view);
    }

    @Override
    public void saveData(Map<String, Object> map) {
        Api.getInstance().addBlog(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        view.showLoadingDialog("加载数据");
                    }
                })
                .map(new Function<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean apply(BaseBean bloglist) throws Exception {
                        return bloglist;
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean blogBeans) throws Exception {
                        view.setData(blogBeans);
                        view.Success();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Error path: the throwable goes to ExceptionHelper first, then Fail tells
                        // the view that setData was not reached with a reply.
                        ExceptionHelper.handleException(throwable);
                        view.Fail();
                    }
                });
    }
}
