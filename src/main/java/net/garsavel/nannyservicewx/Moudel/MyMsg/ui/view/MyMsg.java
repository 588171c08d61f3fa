/*
 * Shows a two-row menu fragment whose rows open other fragments. On the first appearance,
 * onViewAppear calls init. init looks up the item layout, fills it with two labels from
 * Config.MY_PAGE, two icons and arrow texts, and attaches a click handler that pushes a new
 * fragment onto the navigation stack according to the row index. onActivityCreated sets the title
 * and bar, and no presenter is supplied.
 */
package net.garsavel.nannyservicewx.Moudel.MyMsg.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.maiml.library.BaseItemLayout;
import com.maiml.library.config.ConfigAttrs;
import com.maiml.library.config.Mode;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Info.ui.view.Myinfo;
import net.garsavel.nannyservicewx.Moudel.UpContact.ui.view.MyContactClassFragment;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

public class MyMsg extends BaseFragment {
    private String member;
    private BaseItemLayout layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewAppear() {
        // Reads the stored user name each time the fragment appears, falling back to an empty
        // string.
        member = SPUtils.get("SP_USERNAME_KEY", "");

        super.onViewAppear();
        // isFirst is inherited from BaseFragment. The guard stops init from rebuilding the rows
        // and registering the click handler again on later appearances.
        if (isFirst) {
            init();
            isFirst = false;
        }
    }

    private void init() {
        // The lookup searches the activity's whole view hierarchy, so the inflated layout must
        // already be attached when init runs.
        layout = getActivity().findViewById(R.id.layoutyw);
        List<String> valueList = new ArrayList<>();
        valueList.add(Config.MY_PAGE[11]);
        valueList.add(Config.MY_PAGE[12]);
        List<Integer> resIdList = new ArrayList<>();
        resIdList.add(R.drawable.xiaoxi);
        resIdList.add(R.drawable.daibanshixiang);
        List<String> rightText = new ArrayList<>();
        rightText.add(">");
        rightText.add(">");

        ConfigAttrs attrs = new ConfigAttrs();
        // The three lists are parallel: index 0 of each builds the first row and index 1 the
        // second, so they must stay the same length.
        attrs.setValueList(valueList)
                .setRightText(rightText)
                .setResIdList(resIdList)
                .setIconWidth(24)
                .setIconHeight(24)
                .setItemMarginTop(0, 10)
                .setItemMode(Mode.TEXT)
                .setIconMarginLeft(50);
        layout.setConfigAttrs(attrs).create();
        layout.setOnBaseItemClick(new BaseItemLayout.OnBaseItemClick() {
            @Override
            public void onItemClick(int i) {
                // The index i follows the order of valueList: 0 is the first row and 1 the second.
                // Any other index does nothing.
                switch (i) {
                    case 0:
                        Myinfo myinfo = new Myinfo();
                        Bundle bundle1 = new Bundle();
                        myinfo.setArguments(bundle1);
                        getNavigationFragment().pushFragment(myinfo);
                        break;

                    case 1:
                        MyContactClassFragment fragment = new MyContactClassFragment();
                        Bundle bundle = new Bundle();
                        fragment.setArguments(bundle);
                        getNavigationFragment().pushFragment(fragment);
                        break;
                }
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("我的业务");
        setBar();
    }


    protected int getLayoutId() {
        return R.layout.wx_my_yewu_list;
    }

    protected int putId() {
        return R.id.ac_main_yw;
    }

    @Override
    public BasePresenter<BasePresenter> initPresenter() {
        return null;
    }

    @Override
    public void showLoadingDialog(String string) {

    }
}
