/*
 * Activity base for the presenter pattern. A subclass supplies its presenter through
 * initPresenter, which runs once in onCreate, and onDestroy clears that presenter's pending
 * subscriptions. Loading messages appear as short toasts.
 */
package net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.navigation.androidx.AwesomeActivity;

import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;

public abstract class BaseActivity<P extends BasePresenter> extends AwesomeActivity implements BaseView {
    protected P presenter;
    protected Context context = this;

    public abstract P initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is still null while super.onCreate runs, so code reached from there cannot use
        // it.
        presenter = initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter instanceof BasePresenterImpl) ((BasePresenterImpl) presenter).detach();
    }

    @Override
    public void showLoadingDialog(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
