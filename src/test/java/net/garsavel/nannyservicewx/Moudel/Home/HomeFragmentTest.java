package net.garsavel.nannyservicewx.Moudel.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.navigation.androidx.AwesomeActivity;
import com.navigation.androidx.NavigationFragment;


import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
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
import org.robolectric.Robolectric;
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
        // Replies reach the screens through the main looper, as on a device.
        home = Api.getInstance().gethome().blockingFirst().getData();
        activity = Robolectric.buildActivity(AwesomeActivity.class).setup().get();
        nav = new NavigationFragment();
        nav.setRootFragment(new HomeFragment());
        activity.setActivityRootFragment(nav);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment top() {
        List<Fragment> pages = nav.getChildFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void bannerShowsTheFirstTitle() {
        ViewGroup banner = activity.findViewById(R.id.banner);
        String text = ((TextView) banner.getChildAt(1)).getText().toString();
        assertTrue(text, text.startsWith(home.getBanner().get(0).getTitle()));
    }

    @Test
    public void noticeOpensTheMessagePage() {
        ViewFlipper vf = activity.findViewById(R.id.vf);
        assertEquals(home.getTopmsg().size(), vf.getChildCount());
        vf.getChildAt(0).findViewById(R.id.tv_title1).performClick();
        idle();
        assertTrue(top() instanceof MsgFragment);
        ListView list = activity.findViewById(R.id.msg_list);
        assertTrue(list.getAdapter().getItem(0).toString().startsWith(home.getTopmsg().get(0).getTitle()));
    }

    @Test
    public void newsRowOpensItsArticle() {
        RecyclerView ns = activity.findViewById(R.id.ns);
        assertEquals(home.getNews().size(), ns.getAdapter().getItemCount());
        ns.measure(0, 0);
        ns.layout(0, 0, 480, 800);
        ns.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(top() instanceof NewsInfo);
        assertEquals(home.getNews().get(1).getTitle(), ((TextView) activity.findViewById(R.id.news_title)).getText().toString());
    }

    @Test
    public void memberCardOpensThatMember() {
        ViewGroup stars = activity.findViewById(R.id.homestar);
        assertEquals(home.getStar().size(), stars.getChildCount());
        stars.getChildAt(0).findViewById(R.id.see_more).performClick();
        idle();
        assertTrue(top() instanceof MemberInfo);
        assertEquals(home.getStar().get(0).getAccount(), top().getArguments().getString("account"));
    }

    @Test
    public void searchOpensTheMemberOrSaysNoneFound() {
        ArrayList<View> bar = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(bar, "搜索", View.FIND_VIEWS_WITH_TEXT);
        bar.get(0).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.search_text)).setText("nobody");
        click(R.id.search_go);
        assertEquals("没有找到该会员", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.search_text)).setText("lihua");
        click(R.id.search_go);
        assertTrue(top() instanceof MemberInfo);
        assertEquals("lihua", top().getArguments().getString("account"));
    }
}
