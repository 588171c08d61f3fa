/*
 * Shows a multi-select tag picker and hands the chosen tags back as a single string. onCreateView
 * only inflates the layout. The views are looked up and configured on the first onViewAppear, so
 * getView() must already be set by then. Pressing the request button calls req, which packs the
 * selection into a Bundle, sets it as an OK result and dismisses the fragment.
 */
package net.garsavel.nannyservicewx.Moudel.MyTags.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;

import java.util.Arrays;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;

public class MyTagsFragment extends BaseFragment implements LabelsView.OnLabelClickListener{
  private TextView tagsumtip;
  private Button tagreq;
  private LabelsView labelsView;
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(getLayoutId(), container, false);

  }

  @Override
  public void onViewAppear() {
    super.onViewAppear();
    // isFirst comes from the base class. Clearing it after the first call keeps init from running
    // again and resetting the labels and the selection each time the view reappears.
    if (isFirst) {
      init();
    }
    isFirst =false;
  }

  private void init() {
    tagsumtip =(TextView)getView().findViewById(R.id.tag_sum_tip);
    tagsumtip.setText("最多可选"+Config.TAG_MAX_SUM+"个");
    labelsView = (LabelsView)getView().findViewById(R.id.labels);
    labelsView.setLabels(Arrays.asList(Config.TAG_LIST));
    labelsView.clearAllSelect();
    labelsView.setSelectType(LabelsView.SelectType.MULTI);
    // Max and min limits come from Config. They are applied after MULTI is chosen, because the
    // limits matter only in multi-select mode.
    labelsView.setMaxSelect(Config.TAG_MAX_SUM);
    labelsView.setMinSelect(Config.TAG_MIN_SUM);
    tagreq =(Button)getView().findViewById(R.id.tag_req);
    tagreq.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        req();
      }
    });
  }

  public void req() {
    // The selected list prints as "[a, b]". Removing the closing bracket here and the opening one
    // below leaves "a, b". An empty selection gives an empty string.
    String str =labelsView.getSelectLabelDatas().toString().replaceAll("\\]", "");
    Bundle bundle = new Bundle();
    bundle.putString("text", str.replaceAll("\\[", ""));
    setResult(Activity.RESULT_OK, bundle);
    dismissFragment();
  }

  protected int getLayoutId() {
      return R.layout.wx_tags_main;
  }

  @Override
  public BasePresenter<BasePresenter> initPresenter() {
      return null;
  }

  @Override
  public void showLoadingDialog(String msg) {

  }

  /**
   * 回调选择的label
   * @param label 选中 label
   * @param data 数据
   * @param position 位置
   */
  @Override
  public void onLabelClick(TextView label, Object data, int position) {
    labelsView.setOnLabelClickListener(null);
    labelsView.clearCompulsorys();
  }
}
