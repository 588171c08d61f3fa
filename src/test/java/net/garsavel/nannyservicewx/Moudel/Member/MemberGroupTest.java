package net.garsavel.nannyservicewx.Moudel.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.navigation.androidx.NavigationFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberGroupBean;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberGroupFragment;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberInfo;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberGroupTest {
    private MemberGroupFragment groups;
    private List<MemberGroupBean.DataBean> serverGroups;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        serverGroups = Api.getInstance().getmembergrouplist().blockingFirst().getData();
        groups = new MemberGroupFragment();
    }

    private View page(int index) {
        return groups.getChildFragmentManager().getFragments().get(index).getView();
    }

    private int serverCount(String mtn, String nct) {
        return Api.getInstance().onTop(serverGroups.get(0).getId(), 0, mtn, nct).blockingFirst().getData().size();
    }

    @Test
    public void groupTabsListTheirMembersAndAFilterNarrowsThem() {
        NavigationFragment nav = Host.show(groups);
        TabLayout tabs = nav.getView().findViewById(R.id.tab_layout);
        assertEquals(serverGroups.size(), tabs.getTabCount());
        assertEquals(serverGroups.get(0).getGroup_name(), tabs.getTabAt(0).getText().toString());
        assertEquals(serverCount("0", "0"), Host.rows(page(0), R.id.ac_main_2));

        ((CheckBox) nav.getView().findViewById(R.id.istrunname)).setChecked(true);
        ((SmartRefreshLayout) page(0).findViewWithTag("membersmt")).autoRefresh();
        Host.idle();
        assertTrue(serverCount("1", "0") < serverCount("0", "0"));
        assertEquals(serverCount("1", "0"), Host.rows(page(0), R.id.ac_main_2));
    }

    @Test
    public void filtersThatMatchNobodyEmptyTheShownList() {
        NavigationFragment nav = Host.show(groups);
        ((CheckBox) nav.getView().findViewById(R.id.istrunname)).setChecked(true);
        ((CheckBox) nav.getView().findViewById(R.id.nocontact)).setChecked(true);
        ((SmartRefreshLayout) page(0).findViewWithTag("membersmt")).autoRefresh();
        Host.idle();
        assertEquals("没有数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) page(0).findViewById(R.id.ac_main_2)).getChildCount());
    }

    @Test
    public void aGroupWithoutMembersSaysSo() {
        NavigationFragment nav = Host.show(groups);
        ((ViewPager) nav.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        Host.idle();
        assertEquals("没有数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowAsksToSignInUntilSignedInThenOpensTheMember() {
        NavigationFragment nav = Host.show(groups);
        ((RecyclerView) page(0).findViewById(R.id.ac_main_2)).getChildAt(0).performClick();
        Host.idle();
        assertEquals("您尚未登录系统，是否登录？",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        TestServer.signIn("wangfang", "123456");
        ((RecyclerView) page(0).findViewById(R.id.ac_main_2)).getChildAt(0).performClick();
        Host.idle();
        assertTrue(Host.top(nav) instanceof MemberInfo);
    }
}
