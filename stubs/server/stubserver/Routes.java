// Stand-in for the app's server: the ApiService paths, each answered from the Store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Store.str;

final class Routes {
    private static final Gson G = new Gson();
    private static final String NO_MEMBER = "会员不存在";

    interface H {
        JsonObject run(Req r) throws IOException;
    }

    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        JsonObject body = new JsonObject();
        List<Part> parts = new ArrayList<>();

        String s(String k) {
            return p.get(k);
        }

        int i(String k) {
            return num(p.get(k));
        }

        String b(String k) {
            return str(body, k);
        }

        String f(String k) {
            return form.getOrDefault(k, "");
        }
    }

    private final Map<String, H> routes = new LinkedHashMap<>();
    private final Store s;
    private final File uploads;
    private int uploadCount;

    Routes(Store s, File uploads) {
        this.s = s;
        this.uploads = uploads;
        member();
        content();
        contracts();
        pay();
    }

    JsonObject handle(String path, byte[] raw, String type) throws IOException {
        Req r = new Req();
        H h = match(path, r);
        if (h == null && path.endsWith("/")) h = match(path.substring(0, path.length() - 1), r);
        if (h == null) return fail(404, "接口不存在");
        if (type.startsWith("multipart/")) r.parts = parts(raw, type);
        else if (raw.length > 0 && type.contains("json")) r.body = G.fromJson(new String(raw, StandardCharsets.UTF_8), JsonObject.class);
        else if (type.startsWith("application/x-www-form-urlencoded")) form(raw, r.form);
        return h.run(r);
    }

    private static void form(byte[] raw, Map<String, String> into) {
        for (String kv : new String(raw, StandardCharsets.UTF_8).split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private H match(String path, Req r) {
        String[] segs = path.split("/", -1);
        for (Map.Entry<String, H> e : routes.entrySet()) {
            String[] pat = e.getKey().split("/", -1);
            if (pat.length != segs.length) continue;
            r.p.clear();
            boolean same = true;
            for (int i = 0; i < pat.length && same; i++) {
                String v = URLDecoder.decode(segs[i].replace("+", "%2B"), StandardCharsets.UTF_8);
                if (pat[i].startsWith("{")) r.p.put(pat[i].substring(1, pat[i].length() - 1), v);
                else same = pat[i].equals(v);
            }
            if (same) return e.getValue();
        }
        return null;
    }

    private void on(String pattern, H h) {
        routes.put(pattern, h);
    }

    private void member() {
        on("member/getmember/memberid/{m}", r -> one(s.member(r.s("m")), NO_MEMBER));
        on("member/getgroupmembers/gid/{g}/p/{p}/mtn/{mtn}/nct/{nct}", r -> page(byUpdate(s.where("members", m ->
                str(m, "group_id").equals(r.s("g"))
                        && (!"1".equals(r.s("mtn")) || num(str(m, "istrue")) == 0)
                        && (!"1".equals(r.s("nct")) || !busy(str(m, "account"))))), r.i("p")));
        on("member/signin/member/{u}/cid/{cid}", r -> {
            JsonObject m = s.find("members", "account", r.s("u"));
            if (m == null || !r.f("pwd").equals(s.passwords.get(r.s("u")))) return fail(400, "帐号或密码错误");
            m.addProperty("channelId", r.s("cid"));
            return ok("登录成功", List.of(m));
        });
        on("member/signup/account/{a}/nickname/{n}/mobile/{mo}", r -> {
            String a = r.s("a");
            if (a.isEmpty() || r.f("password").isEmpty()) return fail(400, "帐号和密码不能为空");
            if (s.find("members", "account", a) != null) return fail(400, "帐号已存在");
            JsonObject m = put(new JsonObject(), "account", a, "nickname", r.s("n"), "mobile", r.s("mo"),
                    "head_img", "", "truename", "", "cardid", "", "sex", "", "nation", "", "area", "", "tags", "",
                    "about", "", "imgs", "", "channelId", "", "group_id", "0", "money", "0", "integral", "0",
                    "create_time", now(), "update_time", now());
            m.addProperty("istrue", 2);
            s.insert("members", m);
            s.passwords.put(a, r.f("password"));
            return ok("注册成功", null);
        });
        on("member/pushtoserver", r -> edit(r, m -> put(m, "channelId", r.b("cid")), "设备绑定成功"));
        on("member/resetpassword", r -> {
            if (r.b("password").isEmpty()) return fail(400, "密码不能为空");
            return edit(r, m -> s.passwords.put(r.b("account"), r.b("password")), "密码重置成功");
        });
        on("member/savamyinfo", r -> edit(r, m -> put(m, "tags", r.b("tags"), "area", r.b("citys")), "资料保存成功"));
        on("member/savarealname", r -> {
            if (r.b("name").isEmpty() || r.b("cardid").isEmpty()) return fail(400, "姓名和身份证号不能为空");
            return edit(r, m -> {
                put(m, "truename", r.b("name"), "cardid", r.b("cardid"), "sex", r.b("sex"), "nation", r.b("nation"),
                        "address", r.b("add"), "cardend", r.b("end"), "authority", r.b("authority"));
                m.addProperty("istrue", 1);
            }, "实名信息已提交，请等待审核");
        });
        on("member/modifygroup", r -> {
            if (s.find("membergroups", "id", r.b("groupid")) == null) return fail(400, "工作类别不存在");
            return edit(r, m -> put(m, "group_id", r.b("groupid"), "about", r.b("aboutme")), "工作申请提交成功");
        });
        on("member/refresh", r -> edit(r, m -> put(m, "update_time", num(r.b("update")) > 0 ? r.b("update") : now()), "更新成功"));
        on("member/upimg/account/{a}/phone/{ph}", r -> upload(s.member(r.s("a")), r, "head_img", false));
        on("member/upcard/account/{a}/cardid/{c}", r -> upload(s.member(r.s("a")), r, "cardimg", false));
        on("member/upcertificates/cardid/{c}", r ->
                upload(r.s("c").isEmpty() ? null : s.find("members", "cardid", r.s("c")), r, "imgs", true));
        on("member/getmembergrouplist", r -> ok("ok", s.t("membergroups")));
        on("member/getmembergroupall", r -> ok("ok", s.t("membergroups")));
        on("obs/getobs/memberid/{m}", r -> s.member(r.s("m")) == null ? fail(404, NO_MEMBER)
                : ok("ok", s.where("obs", o -> str(o, "member").equals(r.s("m")))));
        on("jobs/getmyjob/member/{m}", r -> s.member(r.s("m")) == null ? fail(404, NO_MEMBER)
                : ok("ok", s.where("jobs", j -> str(j, "member").equals(r.s("m")))));
        on("jobs/addjob", r -> {
            if (s.member(r.b("member")) == null) return fail(404, NO_MEMBER);
            if (r.b("title").isEmpty()) return fail(400, "工作经历不能为空");
            s.insert("jobs", put(new JsonObject(), "member", r.b("member"), "title", r.b("title"),
                    "starttime", r.b("starttime"), "endtime", r.b("endtime")));
            return ok("添加成功", null);
        });
        on("msg/send", r -> {
            if (r.b("phone").isEmpty()) return fail(400, "手机号不能为空");
            s.smsCodes.put(r.b("phone"), r.b("code"));
            return ok("验证码发送成功", null);
        });
    }

    private void content() {
        on("home/gethome", r -> {
            JsonObject d = new JsonObject();
            d.add("banner", G.toJsonTree(s.t("banner")));
            d.add("topmsg", G.toJsonTree(s.where("push", p -> str(p, "member").equals("system"))));
            d.add("news", G.toJsonTree(first(s.where("news", n -> num(str(n, "cateid")) != s.helpClass), 5)));
            d.add("star", G.toJsonTree(first(byUpdate(s.where("members", m -> num(str(m, "istrue")) == 0)), 4)));
            return ok("ok", d);
        });
        on("home/msg/member/{m}/page/{p}", r -> page(notices(r.s("m")), r.i("p")));
        on("news/getnewsclass", r -> ok("ok", s.t("newsclass")));
        on("news/getlistnews/cateid/{c}/page/{p}", r -> page(s.where("news", n -> str(n, "cateid").equals(r.s("c"))), r.i("p")));
        on("news/getnews/nid/{n}", r -> one(s.find("news", "id", r.s("n")), "文章不存在"));
        on("info/getinfoclass", r -> ok("ok", s.t("membergroups")));
        on("info/getlistinfo/cateid/{c}/page/{p}", r -> page(s.where("infos", i -> str(i, "groupid").equals(r.s("c"))), r.i("p")));
        on("info/getmyinfo/member/{m}/page/{p}", r -> page(s.where("infos", i -> str(i, "member").equals(r.s("m"))), r.i("p")));
        on("info/getinfo/nid/{n}", r -> one(s.find("infos", "id", r.s("n")), "信息不存在"));
        on("info/addinfo/account/{a}/title/{t}/groupid/{g}/aboutme/{ab}/phone/{ph}/author/{au}", r -> {
            if (s.member(r.s("a")) == null) return fail(404, NO_MEMBER);
            if (s.find("membergroups", "id", r.s("g")) == null) return fail(400, "分类不存在");
            if (r.s("t").isEmpty() || r.s("ab").isEmpty()) return fail(400, "标题和内容不能为空");
            JsonObject i = put(new JsonObject(), "member", r.s("a"), "title", dec(r.s("t")), "content", dec(r.s("ab")),
                    "phone", r.s("ph"), "author", dec(r.s("au")), "willlist", "", "create_time", now());
            i.addProperty("groupid", r.i("g"));
            s.insert("infos", i);
            return ok("信息提交成功", null);
        });
        on("info/addmy", r -> {
            JsonObject i = s.find("infos", "id", r.b("id"));
            if (i == null) return fail(404, "信息不存在");
            if (s.member(r.b("member")) == null) return fail(404, NO_MEMBER);
            List<String> will = new ArrayList<>(Arrays.asList(str(i, "willlist").split(",")));
            will.remove("");
            if (will.contains(r.b("member"))) return fail(400, "您已提交过意向");
            will.add(r.b("member"));
            i.addProperty("willlist", String.join(",", will));
            return ok("意向成功", null);
        });
        on("blog/addblog", r -> {
            JsonObject m = s.member(r.b("member"));
            if (m == null) return fail(404, NO_MEMBER);
            if (r.b("add_content").isEmpty()) return fail(400, "内容不能为空");
            s.insert("blogs", put(new JsonObject(), "member", r.b("member"), "author",
                    r.b("author").isEmpty() ? str(m, "nickname") : r.b("author"), "content", r.b("add_content"),
                    "uptime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "hits", "0"));
            return ok("发布成功", null);
        });
        on("blog/getlist/page/{p}", r -> page(s.where("blogs", b -> true), r.i("p")));
        on("blog/getlistblog/member/{m}/page/{p}", r -> page(s.where("blogs", b -> str(b, "member").equals(r.s("m"))), r.i("p")));
        on("favorite/addfavorite/account/{a}/title/{t}/img/{i}/ftype/{f}/targetid/{id}", r -> {
            if (s.member(r.s("a")) == null) return fail(404, NO_MEMBER);
            if (!s.where("favorites", f -> str(f, "member").equals(r.s("a")) && str(f, "ftype").equals(r.s("f"))
                    && str(f, "targetid").equals(r.s("id"))).isEmpty()) return fail(400, "已经收藏过了");
            JsonObject f = put(new JsonObject(), "member", r.s("a"), "title", dec(r.s("t")), "img", dec(r.s("i")));
            f.addProperty("ftype", r.i("f"));
            f.addProperty("targetid", r.i("id"));
            s.insert("favorites", f);
            return ok("添加收藏成功", null);
        });
        on("favorite/delfavorite/id/{id}", r -> remove("favorites", r.s("id"), "收藏不存在"));
        on("favorite/getfavorite/member/{m}", r -> s.member(r.s("m")) == null ? fail(404, NO_MEMBER)
                : ok("ok", s.where("favorites", f -> str(f, "member").equals(r.s("m")))));
        on("push/addpush", r -> notice(s.member(r.b("member")), r));
        on("push/push", r -> {
            JsonObject to = r.b("cid").isEmpty() || r.b("cid").equals("0") ? null : s.find("members", "channelId", r.b("cid"));
            if (to == null) to = s.member(r.b("tomember").isEmpty() ? r.b("member") : r.b("tomember"));
            return notice(to, r);
        });
        on("push/getpush/member/{m}", r -> s.member(r.s("m")) == null ? fail(404, NO_MEMBER) : ok("ok", notices(r.s("m"))));
        on("push/delpush/id/{id}", r -> remove("push", r.s("id"), "通知不存在"));
        on("baojie/getbaojiegrouplist", r -> ok("ok", s.t("baojiegroups")));
        on("baojie/getbaojies/groupid/{g}/page/{p}", r -> page(s.where("baojie", b -> str(b, "groupid").equals(r.s("g"))), r.i("p")));
        on("baojie/getbaojie/baojieid/{b}", r -> {
            JsonObject b = s.find("baojie", "account", r.s("b"));
            return one(b != null ? b : s.find("baojie", "id", r.s("b")), "保洁不存在");
        });
    }

    private void contracts() {
        on("contact/getcontactstate", r -> ok("ok", s.t("contactstate")));
        on("contact/getcontact/id/{id}", r -> one(s.find("contracts", "id", r.s("id")), "合约不存在"));
        on("contact/getonecontact/id/{id}", r -> one(s.find("contracts", "id", r.s("id")), "合约不存在"));
        on("contact/getmycontact/member/{m}/page/{p}", r -> page(s.where("contracts", c -> party(c, r.s("m"))), r.i("p")));
        // gid is the tab of Config.MY_M: 0 the contracts the member started, 1 those sent to the member.
        on("contact/getmycontact/member/{m}/gid/{g}/page/{p}", r -> page(s.where("contracts", c ->
                str(c, r.i("g") == 0 ? "member" : "tomember").equals(r.s("m"))), r.i("p")));
        on("contact/savacontact", r -> {
            JsonObject m = s.member(r.b("member")), to = s.member(r.b("tomember"));
            if (m == null || to == null) return fail(404, NO_MEMBER);
            if (m == to) return fail(400, "不能与自己签约");
            JsonObject c = put(new JsonObject(), "contactsn", r.b("contactsn"), "member", r.b("member"),
                    "tomember", r.b("tomember"), "realname", str(m, "truename"), "torealname", str(to, "truename"),
                    "phone", r.b("phone"), "tophone", str(to, "mobile"), "cardid", r.b("cardid"), "tocardid", str(to, "cardid"),
                    "contacttitle", r.b("contacttitle"), "contactconment", "", "contacttime", now(),
                    "starttime", r.b("starttime"), "endtime", r.b("endtime"), "price", r.b("price"));
            c.addProperty("contactstatus", r.b("contactstatus").isEmpty() ? 1 : num(r.b("contactstatus")));
            s.insert("contracts", c);
            return ok("签约已发起", null);
        });
        on("contact/putact", r -> {
            JsonObject c = s.find("contracts", "id", r.b("id"));
            if (c == null) return fail(404, "合约不存在");
            if (s.find("contactstate", "stateid", r.b("state")) == null) return fail(400, "合约状态不存在");
            c.addProperty("contactstatus", num(r.b("state")));
            return ok("提交成功", null);
        });
    }

    private void pay() {
        on("pay/wxorder", r -> {
            String bad = newOrder(r);
            if (bad != null) return fail(400, bad);
            String sn = r.b("ordersn"), time = now(), nonce = md5(sn + time).substring(0, 16);
            JsonObject w = put(new JsonObject(), "appid", "wxstub", "partnerid", "1900000000", "prepayid", "wx" + sn,
                    "noncestr", nonce, "timestamp", time, "sign", md5(sn + nonce + time).toUpperCase());
            return ok("订单已生成", List.of(w));
        });
        on("pay/aliorder", r -> {
            String bad = newOrder(r);
            if (bad != null) return fail(400, bad);
            String q = "app_id=stub&out_trade_no=" + r.b("ordersn") + "&total_amount=" + r.b("total_fee")
                    + "&subject=" + r.b("orderBody");
            return ok("订单已生成", q + "&sign=" + md5(q));
        });
        on("pay/uporder", r -> {
            JsonObject o = s.find("orders", "ordersn", r.b("ordersn"));
            if (o == null) return fail(404, "订单不存在");
            if (str(o, "orderStatus").equals("0")) return fail(400, "订单已支付");
            o.addProperty("orderStatus", r.b("orderStatus"));
            if (r.b("orderStatus").equals("0")) {
                String member = str(o, "member");
                JsonObject g = s.find("membergroups", "group_name", str(o, "orderBody"));
                if (g == null) {
                    JsonObject m = s.member(member);
                    long fen = new BigDecimal(str(o, "total_fee")).movePointRight(2).longValue();
                    m.addProperty("money", String.valueOf(Long.parseLong(str(m, "money")) + fen));
                } else if (s.where("obs", x -> str(x, "member").equals(member) && str(x, "groupid").equals(str(g, "id"))).isEmpty()) {
                    JsonObject ob = put(new JsonObject(), "member", member);
                    ob.add("groupid", g.get("id"));
                    s.t("obs").add(ob);
                }
            }
            return ok("订单已更新", null);
        });
    }

    private String newOrder(Req r) {
        if (r.b("ordersn").isEmpty()) return "订单号不能为空";
        if (s.find("orders", "ordersn", r.b("ordersn")) != null) return "订单号已存在";
        if (s.member(r.b("member")) == null) return NO_MEMBER;
        try {
            if (new BigDecimal(r.b("total_fee")).signum() <= 0) return "金额不正确";
        } catch (NumberFormatException e) {
            return "金额不正确";
        }
        s.insert("orders", put(new JsonObject(), "ordersn", r.b("ordersn"), "member", r.b("member"),
                "orderBody", r.b("orderBody"), "orderJect", r.b("orderJect"), "total_fee", r.b("total_fee"),
                "orderStatus", r.b("orderStatus"), "create_time", now()));
        return null;
    }

    private interface Edit {
        void apply(JsonObject m);
    }

    /** Applies a change to the member named by the body's "account". */
    private JsonObject edit(Req r, Edit e, String info) {
        JsonObject m = s.member(r.b("account"));
        if (m == null) return fail(404, NO_MEMBER);
        e.apply(m);
        return ok(info, null);
    }

    private JsonObject upload(JsonObject m, Req r, String field, boolean append) throws IOException {
        if (m == null) return fail(404, NO_MEMBER);
        List<String> names = new ArrayList<>();
        for (Part p : r.parts) {
            if (p.filename == null) continue;
            int dot = p.filename.lastIndexOf('.');
            String name = System.currentTimeMillis() + "_" + (++uploadCount)
                    + (dot < 0 ? "" : p.filename.substring(dot).replaceAll("[^A-Za-z0-9.]", ""));
            Files.write(new File(uploads, name).toPath(), p.data);
            names.add(name);
        }
        if (names.isEmpty()) return fail(400, "没有上传文件");
        String old = str(m, field);
        m.addProperty(field, append && !old.isEmpty() ? old + "," + String.join(",", names) : String.join(",", names));
        return ok("上传成功", String.join(",", names));
    }

    private JsonObject notice(JsonObject to, Req r) {
        if (to == null) return fail(404, "接收人不存在");
        JsonObject n = put(new JsonObject(), "member", str(to, "account"), "title", r.b("title"),
                "description", r.b("description"), "create_time", now());
        n.addProperty("ftype", num(r.b("ftype")));
        s.insert("push", n);
        return ok("推送成功", null);
    }

    private List<JsonObject> notices(String member) {
        return s.where("push", p -> str(p, "member").equals(member) || str(p, "member").equals("system"));
    }

    private JsonObject remove(String table, String id, String missing) {
        return s.t(table).removeIf(o -> str(o, "id").equals(id)) ? ok("删除成功", null) : fail(404, missing);
    }

    private boolean party(JsonObject c, String member) {
        return str(c, "member").equals(member) || str(c, "tomember").equals(member);
    }

    /** Whether the member is a party to a contract in a state marked active. */
    private boolean busy(String account) {
        return !s.where("contracts", c -> {
            JsonObject st = s.find("contactstate", "stateid", str(c, "contactstatus"));
            return party(c, account) && st != null && st.get("active").getAsBoolean();
        }).isEmpty();
    }

    private static List<JsonObject> byUpdate(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject m) -> num(str(m, "update_time"))).reversed());
        return rows;
    }

    private static List<JsonObject> first(List<JsonObject> rows, int n) {
        return rows.subList(0, Math.min(n, rows.size()));
    }

    private static JsonObject page(List<JsonObject> rows, int from) {
        from = Math.max(0, from);
        if (from >= rows.size()) return fail(404, "没有数据了");
        return ok("ok", rows.subList(from, Math.min(rows.size(), from + 10)));
    }

    private static JsonObject one(JsonObject row, String missing) {
        return row == null ? fail(404, missing) : ok("ok", List.of(row));
    }

    static JsonObject ok(String info, Object data) {
        JsonObject o = fail(200, info);
        if (data != null) o.add("data", G.toJsonTree(data));
        return o;
    }

    static JsonObject fail(int code, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("info", info);
        return o;
    }

    private static JsonObject put(JsonObject o, String... kv) {
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static int num(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The app URL-encodes some path values itself (AddInfoFragment, MemberInfo, GetInfo). */
    private static String dec(String v) {
        try {
            return URLDecoder.decode(v, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String md5(String v) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Part> parts(byte[] body, String type) {
        List<Part> out = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!bm.find()) return out;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, gap, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(body, start, headEnd - start, StandardCharsets.UTF_8));
            out.add(new Part(fm.find() ? fm.group(1) : null, Arrays.copyOfRange(body, headEnd + 4, next - 2)));
            pos = next;
        }
        return out;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
