/*
 * Lets the user write and submit a post, and shows a grid of local drawable images. onCreateView
 * reads the stored username, and the first onViewAppear builds the image grid. The toolbar button
 * reads the typed text, bundles it with the username and display name into a map, and passes the
 * map to the presenter's saveData. The presenter reports back through setData, Fail and
 * showLoadingDialog, and each of these drives a SYSDiaLogUtils dialog over the hosting activity.
 */
package net.garsavel.nannyservicewx.Moudel.Blog.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.navigation.androidx.ToolbarButtonItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.Blog.contact.BlogContact;
import net.garsavel.nannyservicewx.Moudel.Blog.presenter.AddBlogPresenter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.AutoGridView.AutoGridView;
import net.garsavel.nannyservicewx.UtilLibrary.AutoGridView.Utils;
import net.garsavel.nannyservicewx.UtilLibrary.AutoGridView.adapter.SimpleAutoGridAdapter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

public class AddBlogFragment extends BaseFragment<BlogContact.spresenter> implements BlogContact.sview {


    private EditText add_content;
    private AutoGridView autoGridVi;
    private SimpleAutoGridAdapter mAdapter;
    private List<Integer> mImageList;
    /**
     * Username read once in onCreateView from preferences, with an empty string as the fallback.
     * Every post sends it as its "member" entry.
     */
    private String member;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);


        member = SPUtils.get("SP_USERNAME_KEY", "");
        return view;
    }


    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // isFirst is inherited from BaseFragment. Clearing it after init stops the grid adapter
        // from being rebuilt each time the fragment reappears.
        if (isFirst) {
            init();
            isFirst = false;
        }
    }

    private void init() {

        // Looked up through the activity rather than getView(), so the id must exist in the
        // activity's view hierarchy by the time the fragment first appears.
        autoGridVi = getActivity().findViewById(R.id.autoGridVi);
        mImageList = Utils.getImageList(1);
        mAdapter = new SimpleAutoGridAdapter<>(mImageList);
        // Each model is an Integer that is used directly as a drawable resource id on the cell's
        // image view.
        mAdapter.setImageLoader((SimpleAutoGridAdapter.ImageLoader<Integer>) (index, model, convertView) -> convertView.setImageResource(model));
        autoGridVi.setAdapter(mAdapter);


    }


    @Override
    public BlogContact.spresenter initPresenter() {
        return new AddBlogPresenter(this);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 设置Fragment的标题
        setTitle("发布朋友圈");
        setBar();
        // 设置右边按钮
        setRightBarButtonItem(new ToolbarButtonItem("", 0, true, "发表", R.color.white, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looked up again on every press, so the content sent is whatever the field holds
                // at that moment.
                add_content = getActivity().findViewById(R.id.add_content);
                String content = add_content.getText().toString();
                Map<String, Object> map = new HashMap();
                map.put("member", member);
                // The display name comes from a different preference key than member, and the
                // literal is the fallback passed to SPUtils.
                map.put("author", SPUtils.get("SP_USERNK_KEY", "匿名"));
                map.put("add_content", content);
                presenter.saveData(map);


            }
        }));


    }

    @Override
    public void setData(BaseBean baseBean) {
        // Only a code of 200 is treated as success. Any other code only closes the progress
        // dialog.
        if (baseBean.getCode() == 200) {
            SYSDiaLogUtils.showSuccessDialog((Activity) context, "操作提示", "发布成功", "确定", false);
        } else {
            SYSDiaLogUtils.dismissProgress();
        }
    }


    @Override
    public void Success() {
    }

    @Override
    public void Fail() {
        // context is cast to Activity here and in showLoadingDialog, so the host must be an
        // Activity or the cast throws ClassCastException.
        SYSDiaLogUtils.showInfoDialog((Activity) context, "提示", "API请求失败", "取消", false);
    }

    @Override
    public void showLoadingDialog(String msg) {
        SYSDiaLogUtils.showProgressDialog((Activity) context, SYSDiaLogUtils.SYSDiaLogType.IosType, msg, false,
                null);
    }


    protected int getLayoutId() {
        return R.layout.blog_add_layout;
    }
}
