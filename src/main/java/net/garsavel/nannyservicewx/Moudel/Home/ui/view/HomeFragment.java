/*
 * Builds the home screen from one DataBean: a banner carousel, a flipping strip of top messages, a
 * news list and a row of featured members, each pushing another screen through the navigation
 * fragment when tapped. On the first onViewAppear the presenter is asked for data and the "more
 * news" link is wired. setData stores the bean in the list field and then runs the banner, message
 * strip, news list and member row builders in that order. Each builder reads that field, so
 * setData must assign it before any of them runs. onActivityCreated sets the title, the bar and a
 * search button.
 */
package net.garsavel.nannyservicewx.Moudel.Home.ui.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.navigation.androidx.ToolbarButtonItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Home.bean.HomeBean;
import net.garsavel.nannyservicewx.Moudel.Home.contact.HomeContact;
import net.garsavel.nannyservicewx.Moudel.Home.presenter.HomePresenter;
import net.garsavel.nannyservicewx.Moudel.Home.ui.adapter.HomeAdapter;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberInfo;
import net.garsavel.nannyservicewx.Moudel.Msg.ui.view.MsgFragment;
import net.garsavel.nannyservicewx.Moudel.News.ui.view.NewsClassFragment;
import net.garsavel.nannyservicewx.Moudel.News.ui.view.NewsInfo;
import net.garsavel.nannyservicewx.Moudel.Search.ui.view.SearchFragment;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;

public class HomeFragment extends BaseFragment<HomeContact.presenter> implements HomeContact.view {
    private SmartRefreshLayout smt;
   private List<HomeBean.DataBean.NewsBean> newslist=new ArrayList<>();

    private RecyclerView rv;
    private String picurl;
    private HomeBean.DataBean list;

    private HomeAdapter adapter;

    private Banner banner;
    private ViewFlipper viewFlipper;// 构建ViewFlipper对象

    /**
     * The layout id that onCreateView inflates.
     */
    protected int getLayoutId() {
        return R.layout.wx_home_page;
    }

    /**
     * The id of the RecyclerView that setNews looks up.
     */
    protected int putId() {
        return R.id.ns;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        //需隐藏控件时可放在 onViewDisappear
        if (isFirst){
            presenter.getData();
            init();
            isFirst = false;
        }
    }

    @Override
    public HomeContact.presenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void setData(HomeBean.DataBean list) {
        // newslist now refers to the bean's news list, and setNews hands that same reference to
        // the adapter.
        this.list=list;
        newslist=list.getNews();
        Banner();

        setViews();
        setNews();
        setStar();
    }
    /**
     * Fills two lists in step, one URL and one title per banner entry, so index i in each refers
     * to the same entry.
     */
    void Banner()
    {
        List<String>  imageUrls = new ArrayList<>();
        List<String>  titles = new ArrayList<>();
        for (int i=0;i<list.getBanner().size();i++)
        {
            // The URL is the fixed uploads prefix plus the entry's images value; for example
            // "a.jpg" becomes ".../uploads/images/a.jpg".
            imageUrls.add("https://app.nannyservice.example/uploads/images/"+list.getBanner().get(i).getImages());

            titles.add(list.getBanner().get(i).getTitle());
        }

        banner=getWindow().findViewById(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
               // The path is one of the strings placed in imageUrls, so the cast to String holds
               // for the images set here.
               Uri uri = Uri.parse((String) path);

               Picasso.get().load(uri).into(imageView);
            }
        });

//设置轮播样式
        banner.setBannerStyle(3);
        // The delay between slides, in milliseconds.
        banner.setDelayTime(3000);
        banner.setImages(imageUrls);
//设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(titles);
        // Started only after the loader, style, images and titles are all set.
        banner.start();
    }
    private void setViews(){
        viewFlipper=(ViewFlipper)getWindow().findViewById(R.id.vf);


       // One flipper page is added per top message; an empty list adds nothing.
       if (list.getTopmsg().size()>0) {
           int i,size;
           size=list.getTopmsg().size();
           for(i=0;i<size;i++) {
               View tv_title1 = View.inflate(context, R.layout.home_msg_item_view, null);
               TextView t1 = (TextView) tv_title1.findViewById(R.id.tv_title1);
               LinearLayout ll_msg = (LinearLayout) tv_title1.findViewById(R.id.ll_second);
               t1.setText(list.getTopmsg().get(i).getTitle());
               // The second line of each row is hidden, so only the message title shows.
               ll_msg.setVisibility(View.GONE);
               // Every title opens the same MsgFragment with no arguments, so the tapped message
               // is not passed on.
               t1.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       MsgFragment set = new MsgFragment();
                       getNavigationFragment().pushFragment(set);
                   }
               });
               viewFlipper.addView(tv_title1);
           }
       }
    }
    private void setStar(){
        LinearLayout homestar = getWindow().findViewById(R.id.homestar);
        // Clearing first keeps rows from an earlier call from staying alongside the current star
        // list.
        homestar.removeAllViews();
        if (list.getStar().size()>0) {
            for (int i = 0; i < list.getStar().size(); i++) {
            View homestar_view = View.inflate(context, R.layout.home_star_item_view, null);
            TextView title_tv = homestar_view.findViewById(R.id.star_title1);
            TextView content_tv = homestar_view.findViewById(R.id.star_title2);
            TextView about_me = homestar_view.findViewById(R.id.see_more);

            ImageView star_img = homestar_view.findViewById(R.id.star_img);

            LinearLayout ll_homestar = homestar_view.findViewById(R.id.homestar);
            // The loop index is copied into an effectively final local so each listener keeps its
            // own position.
            int index = i;
            title_tv.setText(list.getStar().get(i).getNickname());
            content_tv.setText(list.getStar().get(i).getTags());
            // The avatar is loaded only when head_img is not null; otherwise the image view keeps
            // what the layout gives it.
            if (list.getStar().get(i).getHead_img() != null) {
                picurl = "https://app.nannyservice.example/uploads/face/" + list.getStar().get(i).getHead_img();

                Picasso.get()
                        .load(picurl)
                        .placeholder(R.drawable.fail)
                        .into(star_img);
            }
            // The avatar, the nickname and the "see more" text all push MemberInfo with the same
            // id and account arguments.
            star_img.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         MemberInfo mem = new MemberInfo();
                         Bundle info = new Bundle();
                         info.putInt("id", list.getStar().get(index).getId());
                         info.putString("account", list.getStar().get(index).getAccount());
                         mem.setArguments(info);
                         getNavigationFragment().pushFragment(mem);
                     }
                 });
                 title_tv.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         MemberInfo mem = new MemberInfo();
                         Bundle info = new Bundle();
                         info.putInt("id", list.getStar().get(index).getId());
                         info.putString("account", list.getStar().get(index).getAccount());
                         mem.setArguments(info);
                         getNavigationFragment().pushFragment(mem);
                     }
                 });
                 about_me.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         MemberInfo mem = new MemberInfo();
                         Bundle info = new Bundle();
                         info.putInt("id", list.getStar().get(index).getId());
                         info.putString("account", list.getStar().get(index).getAccount());
                         mem.setArguments(info);
                         getNavigationFragment().pushFragment(mem);
                     }
                 });
                 homestar.addView(homestar_view);
            }
        }
    }

    private void setNews(){
        // The RecyclerView is found through the activity's view tree using putId().
        rv=(RecyclerView)getActivity().findViewById(putId());
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter=new HomeAdapter(newslist);
        adapter.notifyDataSetChanged();
        rv.setAdapter(adapter);
//这里给item添加点击事件
        adapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onIteamClick(View view, int position)
            {
                NewsInfo set = new NewsInfo();
                Bundle info = new Bundle();
                info.putInt("id", list.getNews().get(position).getId());
                info.putString("title", list.getNews().get(position).getTitle());
                info.putString("content", list.getNews().get(position).getContent());
                set.setArguments(info);
                getNavigationFragment().pushFragment(set);

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is the first entry of Config.MENU_TEAM.
        setTitle(Config.MENU_TEAM[0]);
        setBar();
        // The right toolbar button opens SearchFragment with an empty Bundle.
        setRightBarButtonItem(new ToolbarButtonItem("", 0, true, "搜索", R.color.white, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFragment search = new SearchFragment();
                Bundle info = new Bundle();
                search.setArguments(info);
                getNavigationFragment().pushFragment(search);

            }
        }));
    }
 /**
  * These view callbacks have empty bodies, so loading, success and failure signals leave the
  * screen unchanged.
  */
 @Override
    public void showLoadingDialog(String message) {

    }

    @Override
    public void Success() {

    }

    @Override
    public void Fail() {

    }

    /**
     * Uses getView(), so it must run after the view exists; onViewAppear calls it only on the
     * first appearance.
     */
    private void init(){
        getView().findViewById(R.id.news_more).setOnClickListener(v -> getNavigationFragment().pushFragment(new NewsClassFragment()));
    }
}
