/*
 * Shows a bundled HTML agreement in a WebView and titles the page. Subclasses change only
 * getPageTitle and getAsset: the base calls getAsset from onCreateView and getPageTitle from
 * onActivityCreated.
 */
package net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages.AgreementAssets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.navigation.androidx.AwesomeFragment;

/**
 * 用户注册协议;子类换用自己的标题和页面
 */
public class UserRegFragment extends AwesomeFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        webView.loadUrl("file:///android_asset/" + getAsset());
        return webView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set once the activity exists, after the view has been created.
        setTitle(getPageTitle());
    }

    protected String getPageTitle() {
        return "用户注册协议";
    }

    protected String getAsset() {
        return "RegProtocol.html";
    }
}
