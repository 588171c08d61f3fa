/*
 * Robolectric tests for HomeFragment. setUp fetches the home payload from Api.gethome, and the
 * tests check the banner, notice flipper, news rows, member cards and search against it. Each tap
 * is followed by Host.idle before asserting, so the pushed MsgFragment, NewsInfo or MemberInfo is
 * on top of nav when it is checked.
 */
package net.garsavel.nannyservicewx.Moudel.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.navigation.androidx.AwesomeActivity;
import com.navigation.androidx.NavigationFragment;


import java.util.ArrayList;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Home.bean.HomeBean;
import net.garsavel.nannyservicewx.Moudel.Home.ui.view.HomeFragment;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberInfo;
import net.garsavel.nannyservicewx.Moudel.Msg.ui.view.MsgFragment;
import net.garsavel.nannyservicewx.Moudel.News.ui.view.NewsInfo;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private AwesomeActivity activity;
    private NavigationFragment nav;
    private HomeBean.DataBean home;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        // Reads the home data before the fragment is shown, so expected values come from the
        // server rather than from constants.
        home = Api.getInstance().gethome().blockingFirst().getData();
        nav = Host.show(new HomeFragment());
        activity = (AwesomeActivity) nav.getActivity();
    }

    /**
     * Taps a view found by id in the activity and runs the queued work.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        Host.idle();
    }

    @Test
    public void bannerShowsTheFirstTitle() {
        ViewGroup banner = activity.findViewById(R.id.banner);
        // Banner child 1 is read as a TextView; startsWith allows text after the first banner's
        // title.
        String text = ((TextView) banner.getChildAt(1)).getText().toString();
        assertTrue(text, text.startsWith(home.getBanner().get(0).getTitle()));
    }

    @Test
    public void noticeOpensTheMessagePage() {
        ViewFlipper vf = activity.findViewById(R.id.vf);
        // The flipper must hold one child per top message.
        assertEquals(home.getTopmsg().size(), vf.getChildCount());
        vf.getChildAt(0).findViewById(R.id.tv_title1).performClick();
        Host.idle();
        assertTrue(Host.top(nav) instanceof MsgFragment);
        ListView list = activity.findViewById(R.id.msg_list);
        // The message list's first item must start with the first top message's title.
        assertTrue(list.getAdapter().getItem(0).toString().startsWith(home.getTopmsg().get(0).getTitle()));
    }

    @Test
    public void newsRowOpensItsArticle() {
        RecyclerView ns = activity.findViewById(R.id.ns);
        assertEquals(home.getNews().size(), ns.getAdapter().getItemCount());
        ns.measure(0, 0);
        ns.layout(0, 0, 480, 800);
        // Row 1 is tapped rather than row 0, so the test shows that the tapped row, not just the
        // first, chooses the article.
        ns.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.idle();
        assertTrue(Host.top(nav) instanceof NewsInfo);
        assertEquals(home.getNews().get(1).getTitle(), ((TextView) activity.findViewById(R.id.news_title)).getText().toString());
    }

    @Test
    public void memberCardOpensThatMember() {
        ViewGroup stars = activity.findViewById(R.id.homestar);
        assertEquals(home.getStar().size(), stars.getChildCount());
        stars.getChildAt(0).findViewById(R.id.see_more).performClick();
        Host.idle();
        assertTrue(Host.top(nav) instanceof MemberInfo);
        // The member page must receive the card's account in its "account" argument.
        assertEquals(home.getStar().get(0).getAccount(), Host.top(nav).getArguments().getString("account"));
    }

    @Test
    public void searchOpensTheMemberOrSaysNoneFound() {
        ArrayList<View> bar = new ArrayList<>();
        // The search entry is found by its "搜索" text, and tapping the first match must show
        // search_text.
        activity.getWindow().getDecorView().findViewsWithText(bar, "搜索", View.FIND_VIEWS_WITH_TEXT);
        bar.get(0).performClick();
        Host.idle();
        ((EditText) activity.findViewById(R.id.search_text)).setText("nobody");
        click(R.id.search_go);
        // An unknown account only gives a toast and pushes nothing; a known one pushes MemberInfo
        // for that account.
        assertEquals("没有找到该会员", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.search_text)).setText("lihua");
        click(R.id.search_go);
        assertTrue(Host.top(nav) instanceof MemberInfo);
        assertEquals("lihua", Host.top(nav).getArguments().getString("account"));
    }
}
