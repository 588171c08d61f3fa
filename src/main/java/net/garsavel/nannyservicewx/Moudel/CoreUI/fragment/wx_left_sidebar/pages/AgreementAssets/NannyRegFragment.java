/*
 * Shows the nanny registration agreement by overriding only the title and asset name that
 * UserRegFragment loads into its WebView.
 */
package net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages.AgreementAssets;

/**
 * 保姆注册协议
 */
public class NannyRegFragment extends UserRegFragment {

    @Override
    protected String getPageTitle() {
        return "保姆注册协议";
    }

    @Override
    protected String getAsset() {
        return "NannyProtocol.html";
    }
}
