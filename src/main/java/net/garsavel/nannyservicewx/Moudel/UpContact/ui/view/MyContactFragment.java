/*
 * Shows one contract between two members and lets the logged-in user move it to a next state. The
 * work runs as a chain of presenter callbacks: onCreateView requests the state catalogue, setState
 * stores it and requests the contract by id, and setData stores the contract and calls setVar to
 * fill the text fields and build the action buttons. memberok then records the other party's push
 * channel. Each button sends the contract id and a target state code through putact and fires a
 * notification through push, and ok turns the server's reply into a toast. Pull-to-refresh and
 * load-more both clear the contract and fetch it again.
 */
package net.garsavel.nannyservicewx.Moudel.UpContact.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.UpContact.bean.ContactStateBean;
import net.garsavel.nannyservicewx.Moudel.UpContact.bean.MyContactBean;
import net.garsavel.nannyservicewx.Moudel.UpContact.contact.MyContactContact;
import net.garsavel.nannyservicewx.Moudel.UpContact.presenter.MyContactPresenter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Push.PushToServer;

/**
 * View half of the MVP pair: the presenter built in initPresenter answers getContactStage with
 * setState, getOnecontact with setData, getmember with memberok and putact with ok, all on this
 * one instance, so the fields below are the only state shared between those callbacks.
 */
public class MyContactFragment extends BaseFragment<MyContactContact.getpresenter> implements MyContactContact.getview {
    private TextView my_contact_title, my_contact_sn, my_contact_starttime, my_contact_endtime, my_contact_price;
    private ImageView my_constact_isme;
    /**
     * member is the logged-in user's name read in onCreateView; cid is the other party's push
     * channel and stays at its default null until memberok has stored one.
     */
    private String cid, member, tomember;
    private TextView jiafangname, yifangname, my_contact_state, viewoldinfo;
    private SmartRefreshLayout smt;
    /**
     * Contract id from the fragment arguments, read on first appearance and passed to every
     * getOnecontact request.
     */
    private int id;
    private LinearLayout button_act_layout;
    /**
     * Contract rows appended by setData; only index 0 is ever read, so every reload must clear
     * this list first or the stale contract would stay at index 0.
     */
    private List<MyContactBean.DataBean> list = new ArrayList<>();
    /**
     * State catalogue from setState; setVar reads it two ways, by scanning stateid for the status
     * label and by position (code - 1) for the button labels.
     */
    private List<ContactStateBean.DataBean> slist = new ArrayList<>();
    /**
     * Collects every member record returned to memberok, including duplicates from repeated loads.
     */
    private List<MemberBean.DataBean> memberlist = new ArrayList<>();

    protected int getLayoutId() {
        return R.layout.wx_my_contact_content;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(getLayoutId(), container, false);
        // With no stored user the default "" is used, so the equals checks against the contract's
        // member fail and the user is treated as the other party.
        member = SPUtils.get("SP_USERNAME_KEY", "");
        // setVar indexes into slist, so the state catalogue is requested here, and the contract
        // only once it has arrived (setState).
        presenter.getContactStage();
        return inflate;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // isFirst limits the argument read and the listener setup to the first appearance; later
        // appearances keep the id and listeners already in place.
        if (isFirst) {
            id = getArguments().getInt("id");
            // The refresh layout is found by its view tag "mysmt", not by a resource id.
            smt = (SmartRefreshLayout) getView().findViewWithTag("mysmt");
            init();
            isFirst = false;
        }
    }

    private void init() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list.clear();
                if (button_act_layout != null) button_act_layout.removeAllViews();
                presenter.getOnecontact(id);
                // finishRefresh is called right after the request is sent, so the spinner stops
                // before the new contract arrives.
                refreshLayout.finishRefresh();
            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does the same full reload as refresh; there is no paging, since only
                // one contract is ever shown.
                list.clear();
                if (button_act_layout != null) button_act_layout.removeAllViews();
                presenter.getOnecontact(id);
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Fills the screen from list.get(0) and slist, so it may run only after both have data;
     * setData calls it after setState has loaded the catalogue. Views are looked up again on each
     * call.
     */
    void setVar() {
        my_contact_title = (TextView) getView().findViewById(R.id.my_contact_title);
        my_contact_sn = (TextView) getView().findViewById(R.id.my_contact_sn);
        jiafangname = (TextView) getView().findViewById(R.id.jiafangname);
        yifangname = (TextView) getView().findViewById(R.id.yifangname);
        my_contact_starttime = (TextView) getView().findViewById(R.id.my_contact_starttime);
        my_contact_endtime = (TextView) getView().findViewById(R.id.my_contact_endtime);
        my_contact_price = (TextView) getView().findViewById(R.id.my_contact_price);
        my_contact_state = (TextView) getView().findViewById(R.id.my_contact_state);
        viewoldinfo = (TextView) getView().findViewById(R.id.viewoldinfo);
        button_act_layout = (LinearLayout) getView().findViewById(R.id.button_act_layout);
        my_constact_isme = (ImageView) getView().findViewById(R.id.my_constact_isme);

        my_contact_title.setText(list.get(0).getContacttitle());
        my_contact_sn.setText(list.get(0).getContactsn());
        // Each party is shown as "real name <account>", for example "Wang <u01>".
        jiafangname.setText(list.get(0).getRealname() + " <" + list.get(0).getMember() + ">");
        yifangname.setText(list.get(0).getTorealname() + " <" + list.get(0).getTomember() + ">");
        my_contact_starttime.setText(list.get(0).getStarttime());
        my_contact_endtime.setText(list.get(0).getEndtime());
        my_contact_price.setText(list.get(0).getPrice());

        //设置合约状态
        int contactstatus = list.get(0).getContactstatus();

        // Each catalogue entry whose stateid equals the status sets the label, so with duplicates
        // the last match wins. With no match the state text keeps whatever it showed before.
        for (int i = 0; i < slist.size(); i++) {
            LogUtil.i("合约状态", "-|-" + slist.get(i).getStateid() + "|" + slist.get(i).getStatename());
            if (contactstatus == slist.get(i).getStateid()) {
                LogUtil.i("合约状态", contactstatus + "|" + slist.get(i).getStateid() + "|" + slist.get(i).getStatename());
                my_contact_state.setText(slist.get(i).getStatename());
            }
        }
        // Picks the side. If the logged-in user is the contract's member, the jiafang image and
        // the MY_ACT tables are used; otherwise yifang and the ACT tables. Only in the second case
        // is the member's own record requested, so that memberok can find the other party's
        // channel.
        if (list.get(0).getMember().equals(member)) {
            my_constact_isme.setImageResource(R.drawable.jiafang);
        } else {
            presenter.getmember(list.get(0).getMember());
            my_constact_isme.setImageResource(R.drawable.yifang);
        }
        // Needed because setVar runs again on every reload; without it each refresh would append
        // another set of buttons.
        button_act_layout.removeAllViews();// 清空原来的button
        // Three buttons are created on every call, but only those a branch adds to the layout are
        // shown; the rest are dropped.
        Button btn1 = new Button(context);
        Button btn2 = new Button(context);
        Button btn3 = new Button(context);

        // Target state codes offered to the contract's member, keyed by the current status in the
        // array name. They are final so the click listeners can capture them. Status 3 gives three
        // buttons, for codes 3, 4 and 8.
        final int[] MY_ACT_1 = new int[]{5, 10};
        final int[] MY_ACT_2 = new int[]{3, 10};
        final int[] MY_ACT_3 = new int[]{3, 4, 8};
        final int[] MY_ACT_4 = new int[]{3, 4, 8};
        final int[] MY_ACT_5 = new int[]{7};
        final int[] MY_ACT_7 = new int[]{5, 10};

        // Target codes offered to the other party. For status 3 the other side gets two buttons,
        // for codes 5 and 9, instead of the member's three.
        final int[] ACT_1 = new int[]{2, 6};
        final int[] ACT_2 = new int[]{5, 9};
        final int[] ACT_3 = new int[]{5, 9};
        final int[] ACT_4 = new int[]{5, 9};
        final int[] ACT_5 = new int[]{9};

        final int[] ACT_7 = new int[]{2, 6};

        //-------------for::我的合约 获取合约进度的按钮
        switch (contactstatus) {
            // Every branch follows the same pattern. The button label and tag come from slist
            // position (code - 1), and the click sends the code itself as "state". For example,
            // with status 1 and the user as member, they come from positions 4 and 9, and a click
            // sends state 5 or 10.
            case 1:
                if (list.get(0).getMember().equals(member)) {
                    button_act_layout.addView(btn1);
                    button_act_layout.addView(btn2);
                    btn1.setText(slist.get(MY_ACT_1[0] - 1).getStatename());
                    btn2.setText(slist.get(MY_ACT_1[1] - 1).getStatename());
                    btn1.setTag(slist.get(MY_ACT_1[0] - 1).getStateid());
                    btn2.setTag(slist.get(MY_ACT_1[1] - 1).getStateid());
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", MY_ACT_1[0]);
                            // The notification goes out right after the request is sent, without
                            // waiting for the server's reply in ok, so the other party is told
                            // even if the change later fails.
                            presenter.putact(map);
                            // The pushed text is the button's label, which is the catalogue name
                            // for that target state.
                            push(btn1.getText().toString());
                        }
                    });
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", MY_ACT_1[1]);
                            presenter.putact(map);
                            push(btn2.getText().toString());
                        }
                    });
                } else {
                    button_act_layout.addView(btn1);
                    button_act_layout.addView(btn2);
                    btn1.setText(slist.get(ACT_1[0] - 1).getStatename());
                    btn2.setText(slist.get(ACT_1[1] - 1).getStatename());
                    btn1.setTag(slist.get(ACT_1[0] - 1).getStateid());
                    btn2.setTag(slist.get(ACT_1[1] - 1).getStateid());
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", ACT_1[0]);
                            presenter.putact(map);
                            push(btn1.getText().toString());
                        }
                    });
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", ACT_1[1]);
                            presenter.putact(map);
                            push(btn2.getText().toString());
                        }
                    });
                }
                break;
            case 2:
                if (list.get(0).getMember().equals(member)) {
                    button_act_layout.addView(btn1);
                    button_act_layout.addView(btn2);
                    btn1.setText(slist.get(MY_ACT_2[0] - 1).getStatename());
                    btn2.setText(slist.get(MY_ACT_2[1] - 1).getStatename());
                    btn1.setTag(slist.get(MY_ACT_2[0] - 1).getStateid());
                    btn2.setTag(slist.get(MY_ACT_2[1] - 1).getStateid());
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", MY_ACT_2[0]);
                            presenter.putact(map);
                            push(btn1.getText().toString());
                        }
                    });
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", MY_ACT_2[1]);
                            presenter.putact(map);
                            push(btn2.getText().toString());
                        }
                    });
                } else {
                    button_act_layout.addView(btn1);
                    button_act_layout.addView(btn2);
                    btn1.setText(slist.get(ACT_2[0] - 1).getStatename());
                    btn2.setText(slist.get(ACT_2[1] - 1).getStatename());
                    btn1.setTag(slist.get(ACT_2[0] - 1).getStateid());
                    btn2.setTag(slist.get(ACT_2[1] - 1).getStateid());
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", ACT_2[0]);
                            presenter.putact(map);
                            push(btn1.getText().toString());
                        }
                    });
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", ACT_2[1]);
                            presenter.putact(map);
                            push(btn2.getText().toString());
                        }
                    });
                }
                break;
            // Here the member gets three buttons and the other side only two, unlike the
            // two-button branches for statuses 1, 2 and 7.
            case 3:
                if (list.get(0).getMember().equals(member)) {
                    button_act_layout.addView(btn1);
                    button_act_layout.addView(btn2);
                    button_act_layout.addView(btn3);
                    btn1.setText(slist.get(MY_ACT_3[0] - 1).getStatename());
                    btn2.setText(slist.get(MY_ACT_3[1] - 1).getStatename());
                    btn3.setText(slist.get(MY_ACT_3[2] - 1).getStatename());
                    btn1.setTag(slist.get(MY_ACT_3[0] - 1).getStateid());
                    btn2.setTag(slist.get(MY_ACT_3[1] - 1).getStateid());
                    btn3.setTag(slist.get(MY_ACT_3[2] - 1).getStateid());
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", MY_ACT_3[0]);
                            presenter.putact(map);
                            push(btn1.getText().toString());
                        }
                    });
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", MY_ACT_3[1]);
                            presenter.putact(map);
                            push(btn2.getText().toString());
                        }
                    });
                    btn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", MY_ACT_3[2]);
                            presenter.putact(map);
                            push(btn3.getText().toString());
                        }
                    });
                } else {
                    button_act_layout.addView(btn1);
                    button_act_layout.addView(btn2);
                    btn1.setText(slist.get(ACT_3[0] - 1).getStatename());
                    btn2.setText(slist.get(ACT_3[1] - 1).getStatename());
                    btn1.setTag(slist.get(ACT_3[0] - 1).getStateid());
                    btn2.setTag(slist.get(ACT_3[1] - 1).getStateid());
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", ACT_3[0]);
                            presenter.putact(map);
                            push(btn1.getText().toString());
                        }
                    });
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", ACT_3[1]);
                            presenter.putact(map);
                            push(btn2.getText().toString());
                        }
                    });
                }
                break;
            case 4:
                if (list.get(0).getMember().equals(member)) {
                    button_act_layout.addView(btn1);
                    button_act_layout.addView(btn2);
                    button_act_layout.addView(btn3);
                    btn1.setText(slist.get(MY_ACT_4[0] - 1).getStatename());
                    btn2.setText(slist.get(MY_ACT_4[1] - 1).getStatename());
                    btn3.setText(slist.get(MY_ACT_4[2] - 1).getStatename());
                    btn1.setTag(slist.get(MY_ACT_4[0] - 1).getStateid());
                    btn2.setTag(slist.get(MY_ACT_4[1] - 1).getStateid());
                    btn3.setTag(slist.get(MY_ACT_4[2] - 1).getStateid());
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", MY_ACT_4[0]);
                            presenter.putact(map);
                            push(btn1.getText().toString());

                        }
                    });
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", MY_ACT_4[1]);
                            presenter.putact(map);
                            push(btn2.getText().toString());
                        }
                    });
                    btn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", MY_ACT_4[2]);
                            presenter.putact(map);
                            push(btn3.getText().toString());
                        }
                    });
                } else {
                    button_act_layout.addView(btn1);
                    button_act_layout.addView(btn2);
                    btn1.setText(slist.get(ACT_4[0] - 1).getStatename());
                    btn2.setText(slist.get(ACT_4[1] - 1).getStatename());
                    btn1.setTag(slist.get(ACT_4[0] - 1).getStateid());
                    btn2.setTag(slist.get(ACT_4[1] - 1).getStateid());
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", ACT_4[0]);
                            presenter.putact(map);
                            push(btn1.getText().toString());

                        }
                    });
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", ACT_4[1]);
                            presenter.putact(map);
                            push(btn2.getText().toString());
                        }
                    });
                }
                break;
            // Status 5 offers a single action on each side: code 7 to the member and code 9 to the
            // other party.
            case 5:
                if (list.get(0).getMember().equals(member)) {
                    button_act_layout.addView(btn1);
                    btn1.setText(slist.get(MY_ACT_5[0] - 1).getStatename());
                    btn1.setTag(slist.get(MY_ACT_5[0] - 1).getStateid());
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", MY_ACT_5[0]);
                            presenter.putact(map);
                            push(btn1.getText().toString());
                        }
                    });
                } else {
                    button_act_layout.addView(btn1);
                    btn1.setText(slist.get(ACT_5[0] - 1).getStatename());
                    btn1.setTag(slist.get(ACT_5[0] - 1).getStateid());
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", ACT_5[0]);
                            presenter.putact(map);
                            push(btn1.getText().toString());
                        }
                    });
                }
                break;
            // Status 7 offers the same targets as status 1 on both sides: 5 and 10 for the member,
            // 2 and 6 for the other party.
            case 7:
                if (list.get(0).getMember().equals(member)) {
                    button_act_layout.addView(btn1);
                    button_act_layout.addView(btn2);
                    btn1.setText(slist.get(MY_ACT_7[0] - 1).getStatename());
                    btn2.setText(slist.get(MY_ACT_7[1] - 1).getStatename());
                    btn1.setTag(slist.get(MY_ACT_7[0] - 1).getStateid());
                    btn2.setTag(slist.get(MY_ACT_7[1] - 1).getStateid());
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", MY_ACT_7[0]);
                            presenter.putact(map);
                            push(btn1.getText().toString());
                        }
                    });
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", MY_ACT_7[1]);
                            presenter.putact(map);
                            push(btn2.getText().toString());
                        }
                    });
                } else {
                    button_act_layout.addView(btn1);
                    button_act_layout.addView(btn2);
                    btn1.setText(slist.get(ACT_7[0] - 1).getStatename());
                    btn2.setText(slist.get(ACT_7[1] - 1).getStatename());
                    btn1.setTag(slist.get(ACT_7[0] - 1).getStateid());
                    btn2.setTag(slist.get(ACT_7[1] - 1).getStateid());
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", ACT_7[0]);
                            presenter.putact(map);
                            push(btn1.getText().toString());
                        }
                    });
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(0).getId());
                            map.put("state", ACT_7[1]);
                            presenter.putact(map);
                            push(btn2.getText().toString());
                        }
                    });
                }
                break;
        }
        viewoldinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void setData(List<MyContactBean.DataBean> lists) {
        list.addAll(lists);
        setVar();
        presenter.getmember(list.get(0).getTomember());
    }

    @Override
    public void ok(BaseBean bean) {
        // Only code 200 counts as success; any other code shows the failure toast.
        if (bean.getCode() == 200) {
            Success();
        } else {
            Fail();
        }
    }

    /**
     * Builds the notification payload from the current contract and the action label, then hands
     * it to PushToServer. For user "u1" pressing a button labelled "Signed", the title is
     * "u1:Signed" and the description starts with "u1".
     */
    public void push(String s) {
        Map<String, Object> mp = new HashMap<>();
        mp.put("member", list.get(0).getMember());
        mp.put("tomember", list.get(0).getTomember());
        mp.put("id", list.get(0).getId());
        mp.put("title", member + ":" + s);
        mp.put("description", member + "的合约有变化，您可以在通知中心查看,\r\n:" + s);
        // cid is the other party's channel id, set in memberok.
        mp.put("cid", cid);
        mp.put("ftype", 1);
        LogUtil.e("TTTTTTTTTTTTTTTT", "tomember: " + list.get(0).getTomember() + "|CID:" + cid);
        new PushToServer().pusMy(context, mp);
    }

    @Override
    public void setState(List<ContactStateBean.DataBean> lists) {
        slist.addAll(lists);
        presenter.getOnecontact(id);
    }

    @Override
    public void Success() {
        ToastUtils.showLong(context, "提交成功");

    }

    @Override
    public void Fail() {
        ToastUtils.showLong(context, "提交失败,请稍后再试");
    }

    @Override
    public MyContactContact.getpresenter initPresenter() {
        return new MyContactPresenter(this);
    }

    @Override
    public void showLoadingDialog(String msg) {
        ToastUtils.showLong(context, msg);
    }

    @Override
    public void memberok(List<MemberBean.DataBean> lists) {
        memberlist.addAll(lists);
        for (MemberBean.DataBean m : lists) {
            if (!m.getAccount().equals(member)) cid = m.getChannelId();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Sets the toolbar title to the contract-status caption and then applies the bar setup
        // from BaseFragment.
        super.onActivityCreated(savedInstanceState);
        setTitle("我的合约状态");
        setBar();
    }

}
