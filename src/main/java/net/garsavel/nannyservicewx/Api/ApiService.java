/*
 * Declares the server's HTTP endpoints as Retrofit methods, and Api.getInstance turns this
 * interface into a client. Each method returns an RxJava Observable of a response bean. Path-style
 * endpoints put their arguments into URL segments. Others post a Map as the request body, send
 * form fields, or upload multipart files. Many calls parse only the shared BaseBean reply. Two
 * pairs reach the same endpoint but parse it into different beans: listnews and listhelp, and
 * getnews and gethelp.
 */
package net.garsavel.nannyservicewx.Api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.Baojie.bean.BaojieGroupBean;
import net.garsavel.nannyservicewx.Moudel.Blog.bean.BlogBean;
import net.garsavel.nannyservicewx.Moudel.Help.bean.HelpBean;
import net.garsavel.nannyservicewx.Moudel.Home.bean.HomeBean;
import net.garsavel.nannyservicewx.Moudel.Info.bean.InfoBean;
import net.garsavel.nannyservicewx.Moudel.Info.bean.InfoClassBean;
import net.garsavel.nannyservicewx.Moudel.Job.bean.JobBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberContactBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberGroupBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.ObsBean;
import net.garsavel.nannyservicewx.Moudel.Msg.bean.MsgBean;
import net.garsavel.nannyservicewx.Moudel.MyFavorites.bean.FavoriteBean;
import net.garsavel.nannyservicewx.Moudel.MyPush.bean.PushBean;
import net.garsavel.nannyservicewx.Moudel.News.bean.NewsBean;
import net.garsavel.nannyservicewx.Moudel.News.bean.NewsClassBean;
import net.garsavel.nannyservicewx.Moudel.Pay.wxpay.bean.WxOrderBean;
import net.garsavel.nannyservicewx.Moudel.UpContact.bean.ContactBean;
import net.garsavel.nannyservicewx.Moudel.UpContact.bean.ContactStateBean;
import net.garsavel.nannyservicewx.Moudel.UpContact.bean.MyContactBean;
import net.garsavel.nannyservicewx.Moudel.User.bean.LoginBean;
import net.garsavel.nannyservicewx.Moudel.User.bean.RegBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiService {

    /**
     * Sends a fixed header named cache with value 3, and its meaning depends on whatever the
     * client's interceptors do with it. A null member id makes Retrofit throw before any request
     * is sent.
     */
    @GET("member/getmember/memberid/{member}")
    @Headers("cache:3")
    Observable<MemberBean> getmember(@Path("member") String memberid);

    //分组会员列表
    @GET("member/getgroupmembers/gid/{groupid}/p/{page}/mtn/{mtn}/nct/{nct}")
    Observable<MemberBean> onTop(@Path("groupid") int groupid,
                                 @Path("page") int page,
                                 @Path("mtn") String mtn,
                                 @Path("nct") String nct);

    //保姆登录
    @FormUrlEncoded
    @POST("member/signin/member/{user}/cid/{cid}")
    Observable<LoginBean> signin(@Path("user") String username,
                                 @Field("pwd") String password,
                                 @Path("cid") String cid);

    //保姆注册
    @FormUrlEncoded
    @POST("member/signup/account/{account}/nickname/{nickname}/mobile/{mobile}")
    Observable<RegBean> signup(@Path("account") String account,
                               @Field("password") String password,
                               @Path("nickname") String nickname,
                               @Path("mobile") String mobile);

    //token上传
    @POST("member/pushtoserver")
    Observable<BaseBean> pushtoserver(@Body Map<String, Object> params);

    //重置密码
    @POST("member/resetpassword")
    Observable<BaseBean> resetpassword(@Body Map<String, Object> params);

    /**
     * The map is serialized as the request body by the client's converter, so its keys become the
     * field names the server receives.
     */
    @POST("blog/addblog")
    Observable<BaseBean> addBlog(@Body Map<String, Object> params);


    /**
     * 加载论坛信息
     */
    @GET("blog/getlist/page/{page}")
    Observable<BlogBean> getlist(@Path("page") int page);

    /**
     * 加载个人文章
     */
    @GET("blog/getlistblog/member/{member}/page/{page}")
    Observable<BlogBean> getlistblog(@Path("member") String member,
                                     @Path("page") int page);

    //保姆资讯~~~~~~~~~~~~~~~~~~

    /**
     * 加载资讯首页
     */
    @GET("home/gethome")
    Observable<HomeBean> gethome();

    /**
     * 加载新闻资讯
     */
    @GET("news/getlistnews/cateid/{classid}/page/{page}")
    Observable<NewsBean> listnews(@Path("classid") int cateid,
                                  @Path("page") int page);

    /**
     * 加载一条新闻资讯
     */
    @GET("news/getnews/nid/{nid}")
    Observable<NewsBean> getnews(@Path("nid") int id);

    /**
     * 加载新闻资讯 分类
     */
    @GET("news/getnewsclass")
    Observable<NewsClassBean> getnewsclass();

    //保姆物品交易~~~~~~~~~~~~~~~~~~

    /**
     * 加载保姆物品交易
     */
    //分类列表
    @GET("info/getinfoclass")
    Observable<InfoClassBean> getinfoclass();

    //信息列表
    @GET("info/getlistinfo/cateid/{classid}/page/{page}")
    Observable<InfoBean> listinfo(@Path("classid") int classid,
                                  @Path("page") int page);

    //个人列表
    @GET("info/getmyinfo/member/{member}/page/{page}")
    Observable<InfoBean> getmyinfo(@Path("member") String memberid,
                                   @Path("page") int page);

    //信息内容
    @GET("info/getinfo/nid/{nid}")
    Observable<InfoBean> getinfo(@Path("nid") int id);

    //发布信息
    @POST("info/addmy")
    Observable<BaseBean> addmy(@Body Map<String, Object> params);


    /**
     * 加载帮助
     */
    //帮助列表
    @GET("news/getlistnews/cateid/{cateid}/page/{page}")
    Observable<HelpBean> listhelp(@Path("cateid") int cateid,
                                  @Path("page") int page);

    //信息内容
    @GET("news/getnews/nid/{nid}")
    Observable<HelpBean> gethelp(@Path("nid") int nid);


    //保姆代理~~~~~~~~~~~~~~~~~~

    /**
     * 加载保姆代理
     */
    //分类列表
    @GET("member/getmembergrouplist")
    Observable<MemberGroupBean> getmembergrouplist();

    //全部列表
    @GET("member/getmembergroupall")
    Observable<MemberGroupBean> getmembergroupall();


    //保姆会员信息存储~~~~~~~~~~~~~~~~~~

    /**
     * 保存会员
     */
    @POST("member/savamyinfo/")
    Observable<BaseBean> savamyinfo(@Body Map<String, Object> params);

    /**
     * Posts the order map and parses only the shared BaseBean reply, whereas getOrder on
     * pay/wxorder parses a WxOrderBean.
     */
    @POST("pay/uporder")
    Observable<BaseBean> upOrder(@Body Map<String, Object> params);

    /**
     * 会员认证
     */
    @POST("member/savarealname")
    Observable<BaseBean> savarealname(@Body Map<String, Object> params);

    /**
     * 会员认证2
     */
    @POST("member/savatrueMember/account/{account}/name/{name}/mobile/{mobile}/cardid/{cardid}")
    Observable<MemberBean> savaTvalidate(@Path("account") String account,
                                         @Path("name") String name,
                                         @Path("mobile") String mobile,
                                         @Path("cardid") String cardid);


    /**
     * 图片上传
     */
    @Multipart
    @POST("member/upimg/account/{account}/phone/{phone}")
    Observable<BaseBean> upLoadImg(@Path("account") String account,
                                   @Path("phone") String phone,
                                   @Part MultipartBody.Part file);

    @Multipart
    @POST("member/upcard/account/{account}/cardid/{cardid}")
    Observable<BaseBean> upLoadCard(@Path("account") String account,
                                    @Path("cardid") String cardid,
                                    @Part MultipartBody.Part file);

    /**
     * Each part in the list becomes a separate multipart section, so several certificate files go
     * out in one request keyed by the card id.
     */
    @Multipart
    @POST("member/upcertificates/cardid/{cardid}")
    Observable<BaseBean> upLoadCertificates(@Path("cardid") String cardid,
                                            @Part List<MultipartBody.Part> file);

    /**
     * Adds a push entry described by the map body and parses only the shared BaseBean reply.
     */
    @POST("push/addpush/")
    Observable<BaseBean> addpush(@Body Map<String, Object> params);


    /**
     * Lists push entries for one member. The member string fills a path segment, so it must not be
     * null.
     */
    @GET("push/getpush/member/{member}")
    Observable<PushBean> getpushlist(@Path("member") String member);

    /**
     * Deletes a push entry through a GET request, so the numeric id in the path is the only input
     * the server gets.
     */
    @GET("push/delpush/id/{id}")
    Observable<BaseBean> delpush(@Path("id") int id);

    /**
     * Files a report for the given id, also as a GET with no body.
     */
    @GET("report/addreport/id/{id}")
    Observable<BaseBean> addreport(@Path("id") int id);

    /**
     * 加载消息
     */
    @GET("home/msg/member/{member}/page/{page}")
    Observable<MsgBean> getmsg(@Path("member") String member,
                               @Path("page") int page);

    /**
     * 加载联系人
     */

    @GET("contact/getcontactstate")
    Observable<ContactStateBean> getcontactstate();

    /**
     * Declared as POST with no body parameter, so Retrofit sends an empty request body.
     */
    @POST("contact/getcontactlist")
    Observable<ContactBean> getcontactlist();

    /**
     * Loads one contact by id into a MemberContactBean, while centergetonecontact reads
     * contact/getonecontact into a MyContactBean.
     */
    @GET("contact/getcontact/id/{id}")
    Observable<MemberContactBean> getcontact(@Path("id") int id);

    /**
     * Pages through a member's contacts, and centergetmycontact uses the same path prefix with an
     * extra gid segment and a different bean.
     */
    @GET("contact/getmycontact/member/{member}/page/{page}")
    Observable<MemberContactBean> getmycontact(@Path("member") String member,
                                               @Path("page") int page);

    /**
     * Saves a contact from the map body, with the outcome parsed only as BaseBean.
     */
    @POST("contact/savacontact")
    Observable<BaseBean> savacontact(@Body Map<String, Object> params);


    /**
     * A POST with no body parameter, so an empty body is sent, and the reply is parsed only as
     * BaseBean.
     */
    @POST("labs/getlabs")
    Observable<BaseBean> getlabs();

    /**
     * Every argument is a path segment, and Retrofit percent-encodes each one. A title or image
     * URL that contains a slash becomes %2F and stays inside its own segment.
     */
    @POST("favorite/addfavorite/account/{account}/title/{title}/img/{img}/ftype/{ftype}/targetid/{targetid}")
    Observable<BaseBean> addfavorite(@Path("account") String account,
                                     @Path("title") String title,
                                     @Path("img") String img,
                                     @Path("ftype") int ftype,
                                     @Path("targetid") int targetid);

    /**
     * Removes a favorite by its own id, not by the account and target id it was added with.
     */
    @GET("favorite/delfavorite/id/{id}")
    Observable<BaseBean> delfavorite(@Path("id") int id);

    /**
     * Lists one member's favorites and, unlike most list calls here, takes no page argument.
     */
    @GET("favorite/getfavorite/member/{member}")
    Observable<FavoriteBean> getfavlist(@Path("member") String member);

    /**
     * Changes a member's group using the fields in the map body.
     */
    @POST("member/modifygroup")
    Observable<BaseBean> modifygroup(@Body Map<String, Object> params);


    /**
     * Posts a refresh request built from the map body and parses the BaseBean reply.
     */
    @POST("member/refresh")
    Observable<BaseBean> refresh(@Body Map<String, Object> params);

    /**
     * Goes to push/push, a different endpoint from addpush's push/addpush, with its content taken
     * from the map body.
     */
    @POST("push/push")
    Observable<BaseBean> pushinfo(@Body Map<String, Object> params);

    //代理分类
    @GET("baojie/getbaojiegrouplist")
    Observable<BaojieGroupBean> getbaojiegrouplist();

    //代理列表
    @GET("baojie/getbaojies/groupid/{groupid}/page/{page}")
    Observable<MemberBean> getbaojies(@Path("groupid") int groupid,@Path("page") int page);

    //代理详情
    @GET("baojie/getbaojie/baojieid/{baojie}")
    Observable<MemberBean> getbaojie(@Path("baojie") String baojie);

    //微信支付请求
    @POST("pay/wxorder")
    Observable<WxOrderBean> getOrder(@Body Map<String, Object> params);

    //支付宝支付请求
    @POST("pay/aliorder")
    Observable<BaseBean> getAliOrder(@Body Map<String, Object> params);

    /**
     * A POST with no body parameter, so the member id in the path is the only input sent.
     */
    @POST("jobs/getmyjob/member/{member}")
    Observable<JobBean> getmyjob(@Path("member") String member);

    /**
     * The job's fields go in the map body, and the reply is parsed only as BaseBean.
     */
    @POST("jobs/addjob")
    Observable<BaseBean> savajob(@Body Map<String, Object> params);

    /**
     * Reads ObsBean data for one member id, the bean type whose items AddContact's view receives
     * in shearData.
     */
    @GET("obs/getobs/memberid/{member}")
    Observable<ObsBean> getobs(@Path("member") String member);

    /**
     * The gid narrows the member's contacts to one group, and page is a plain integer segment; for
     * example, gid 5 and page 2 give .../gid/5/page/2.
     */
    @GET("contact/getmycontact/member/{member}/gid/{gid}/page/{page}")
    Observable<MyContactBean> centergetmycontact(@Path("member") String member,
                                                 @Path("gid") int gid,
                                                 @Path("page") int page);

    /**
     * Fetches a single contact by id into the same MyContactBean type that the paged
     * centergetmycontact list uses.
     */
    @GET("contact/getonecontact/id/{id}")
    Observable<MyContactBean> centergetonecontact(@Path("id") int id);

    /**
     * Posts a contact action described by the map body.
     */
    @POST("contact/putact")
    Observable<BaseBean> putact(@Body Map<String, Object> params);

    /**
     * Everything the msg/send endpoint receives comes from the map body.
     */
    @POST("msg/send")
    Observable<BaseBean> sendsms(@Body Map<String, Object> params);

    /**
     * Unlike addmy, which posts a map, this puts all six values into path segments, including free
     * text such as aboutme. Retrofit encodes each value, and a null in any one of them throws
     * before sending.
     */
    @POST("info/addinfo/account/{account}/title/{title}/groupid/{groupid}/aboutme/{aboutme}/phone/{phone}/author/{author}")
    Observable<BaseBean> addinfo(@Path("account") String account,
                                 @Path("title") String title,
                                 @Path("groupid") String groupid,
                                 @Path("aboutme") String aboutme,
                                 @Path("phone") String phone,
                                 @Path("author") String author);

}
