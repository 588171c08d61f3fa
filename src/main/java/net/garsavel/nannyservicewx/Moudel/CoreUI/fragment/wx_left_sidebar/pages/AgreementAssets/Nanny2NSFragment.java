/*
 * Shows the nanny–platform service agreement by overriding only the title and asset name that
 * UserRegFragment uses to build its page.
 */
package net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages.AgreementAssets;

/**
 * 保姆与平台服务协议
 */
public class Nanny2NSFragment extends UserRegFragment {

    @Override
    protected String getPageTitle() {
        return "保姆与平台服务协议";
    }

    @Override
    protected String getAsset() {
        return "Nanny2NSProtocol.html";
    }
}
