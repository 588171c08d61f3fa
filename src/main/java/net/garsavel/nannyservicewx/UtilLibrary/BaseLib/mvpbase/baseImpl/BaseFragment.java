/*
 * Fragment counterpart of BaseActivity. The host activity is kept as context on attach, the
 * presenter is built in onCreate, and its subscriptions are cleared in onDestroy.
 */
package net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.navigation.androidx.AwesomeFragment;

import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;

public abstract class BaseFragment<P extends BasePresenter> extends AwesomeFragment implements BaseView {
    protected P presenter;
    protected Context context;
    /**
     * Starts true; nothing in this class reads or changes it.
     */
    protected boolean isFirst = true;

    public abstract P initPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host activity, not the argument; setBar resolves its colour through it.
        this.context = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter instanceof BasePresenterImpl) ((BasePresenterImpl) presenter).detach();
    }

    /** Gives the status bar the toolbar's colour. */
    protected void setBar() {
        // Works only while attached: context is set in onAttach, and getWindow goes through
        // getActivity, which is null once the fragment is detached.
        getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public Window getWindow() {
        return getActivity().getWindow();
    }
}
