/*
 * Shows a static page from the slide menu. The view is inflated from the layout returned by
 * getLayoutId. Once the activity is created, the title is set from the third SLIDE_MENU entry and
 * setBar is called. No presenter is created, and the loading-dialog hook does nothing.
 */
package net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;

public class AboutFragment extends BaseFragment {

    String TAG = Config.SLIDE_MENU[2];


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false lets the fragment host attach the returned view itself, while container
        // still supplies the layout parameters.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(Config.SLIDE_MENU[2]);
        setBar();
    }


    protected int getLayoutId() {
        return R.layout.tab_about_fragment;
    }

    @Override
    public BasePresenter<BasePresenter> initPresenter() {
        return null;
    }

    @Override
    public void showLoadingDialog(String title) {

    }
}
