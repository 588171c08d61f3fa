/*
 * Shows a static page from the slide menu, inflated from the layout returned by getLayoutId. After
 * the activity is created, the title joins the second SLIDE_MENU entry and the first MENU_TEAM
 * entry with " - ", then setBar is called. It builds no presenter, and its loading-dialog hook is
 * empty.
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

public class CopyFragment extends BaseFragment {

    String TAG = Config.SLIDE_MENU[1];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // For example, entries "A" and "B" give the title "A - B".
        setTitle(Config.SLIDE_MENU[1] + " - " + Config.MENU_TEAM[0]);
        setBar();
    }

    protected int getLayoutId() {
        return R.layout.tab_copy_fragment;
    }

    @Override
    public BasePresenter<BasePresenter> initPresenter() {
        return null;
    }

    @Override
    public void showLoadingDialog(String title) {

    }
}
