// 网关替身：真实的社区网关服务器无法获得，这是为开发和测试写的一个小的可运行替代（stand-in for the real gateway, which can't be had）。
// 数据取自 stubs/gateway/data.json，文件取自 stubs/gateway/files/（目录可用系统属性 gateway.dir 指定）。
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * 网关替身：在 /hwg/gw 上应答客户端的 24 个命令，其它路径返回 files/ 下的占位文件（/img/任意id 返回同一张占位图，发帖上传的图片除外）。
 */
@SuppressWarnings("unchecked")
public class GatewayServer {

	/** 拒绝（retCode 1），带提示与可选的 retObjs */
	static class Refused extends RuntimeException {
		final JSONObject objs;
		Refused(String msg, JSONObject objs) { super(msg); this.objs = objs; }
	}

	static final String[] USER_KEYS = {"id", "loginName", "realName", "nick", "birthday", "sex", "mobile", "buildNum", "unitNum", "roomNum", "points", "audited"};
	static final String[] PROFILE_KEYS = {"realName", "nick", "birthday", "sex", "mobile", "buildNum", "unitNum", "roomNum"};

	private final HttpServer server;
	private final ExecutorService pool = Executors.newCachedThreadPool();
	private final File dir;
	private final JSONObject db;
	/** 会话id -> 登录用户id（未登录为 null） */
	private final Map<String, Object> sessions = new HashMap<>();
	private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
	/** 发帖上传的图片：图片id -> 字节（id 从 1001 起，不与 data.json 的图片id 相重） */
	private final Map<String, byte[]> uploads = Collections.synchronizedMap(new HashMap<>());
	/** 当前请求的会话与成功提示（在 synchronized 的 answer 内使用） */
	private String sid, okMsg;

	private GatewayServer(String host, int port) throws Exception {
		dir = new File(System.getProperty("gateway.dir", "stubs/gateway"));
		try (Reader r = new FileReader(new File(dir, "data.json"), StandardCharsets.UTF_8)) {
			db = (JSONObject) new JSONParser().parse(r);
		}
		server = HttpServer.create(new InetSocketAddress(host, port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(pool);
		server.start();
	}

	public static GatewayServer start(String host, int port) throws Exception {
		return new GatewayServer(host, port);
	}

	public static void main(String[] args) throws Exception {
		GatewayServer s = start(args.length > 0 ? args[0] : "127.0.0.1", args.length > 1 ? Integer.parseInt(args[1]) : 9000);
		System.out.println("gateway stand-in on http://" + s.server.getAddress().getHostString() + ":" + s.getPort() + "/hwg/gw");
	}

	public int getPort() { return server.getAddress().getPort(); }

	public void stop() { server.stop(0); pool.shutdownNow(); }

	/** 服务器持有的数据（users, bookings, posts, replies, messages, articles, ...），供测试查看；读写请在 synchronized(本对象) 内 */
	public JSONObject data() { return db; }

	/** 收到的每个网关请求的参数（含 cmd、sessionId） */
	public List<Map<String, String>> requests() { return requests; }

	/** 会话所绑定的用户id，未登录或无此会话为 null */
	public synchronized Object userOf(String sessionId) { return sessions.get(sessionId); }

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if ("/hwg/gw".equals(path)) {
				Map<String, String> p = new HashMap<>();
				decode(ex.getRequestURI().getRawQuery(), p);
				decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
				requests.add(p);
				String host = ex.getRequestHeaders().getFirst("Host");
				host = "http://" + (host != null ? host : server.getAddress().getHostString() + ":" + getPort());
				send(ex, 200, "application/json; charset=UTF-8", answer(p).replace("{host}", host).getBytes(StandardCharsets.UTF_8));
				return;
			}
			String name = path.substring(path.lastIndexOf('/') + 1);
			byte[] upload = path.startsWith("/img/") ? uploads.get(name) : null;
			if (upload != null) {
				send(ex, 200, "image/jpeg", upload);
				return;
			}
			File f = new File(dir, "files/" + (path.startsWith("/img/") ? "img.png" : name));
			if (name.isEmpty() || !f.isFile()) {
				send(ex, 404, "text/plain", "not found".getBytes());
				return;
			}
			String type = name.endsWith(".html") ? "text/html; charset=UTF-8" : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
			send(ex, 200, type, Files.readAllBytes(f.toPath()));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream os = ex.getResponseBody()) { os.write(body); }
	}

	private static void decode(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) return;
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
			p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
		}
	}

	/** 处理一个网关命令，返回整个应答信封 */
	synchronized String answer(Map<String, String> p) {
		sid = p.get("sessionId");
		if (sid == null || !sessions.containsKey(sid)) {
			sid = UUID.randomUUID().toString().replace("-", "");
			sessions.put(sid, null);
		}
		okMsg = "成功";
		JSONObject env = new JSONObject();
		try {
			env.put("retObjs", command(p.get("cmd"), p));
			env.put("retCode", 0);
			env.put("retMsg", okMsg);
		} catch (Refused r) {
			env.put("retObjs", r.objs != null ? r.objs : new JSONObject());
			env.put("retCode", 1);
			env.put("retMsg", r.getMessage());
		} catch (RuntimeException e) {
			env.put("retObjs", new JSONObject());
			env.put("retCode", 2);
			env.put("retMsg", e instanceof UnsupportedOperationException ? e.getMessage() : "参数错误：" + e);
		}
		if (String.valueOf(p.get("cmd")).equals(System.getProperty("gateway.garble"))) {
			env.put("retObjs", "garbled"); // a reply whose data is not JSON, for the app's error paths
		}
		env.put("sessionId", sid);
		return env.toJSONString();
	}

	private Object command(String cmd, Map<String, String> p) {
		switch (String.valueOf(cmd)) {
		case "getClientConfig": return clientConfig();
		case "proprietorLogin": {
			JSONObject u = find("users", "loginName", p.get("loginName"));
			if (u == null || !String.valueOf(u.get("password")).equals(p.get("loginPsw")))
				throw new Refused("用户名不存在或密码不正确", null);
			sessions.put(sid, u.get("id"));
			okMsg = "登录成功";
			return user(u);
		}
		case "proprietorRegister": return register(p);
		case "getLoginProprietorFullInfo": return user(me());
		case "updateProprietorInfo": {
			JSONObject u = me();
			for (String k : PROFILE_KEYS) {
				String v = p.get(k);
				if (v != null && !v.isEmpty()) u.put(k, "sex".equals(k) ? (Object) Long.parseLong(v) : v);
			}
			okMsg = "修改成功";
			return new JSONObject();
		}
		case "getIndexPageData": {
			List<JSONObject> notices = articles("公告通知");
			JSONObject n = notices.isEmpty() ? new JSONObject() : notices.get(0);
			JSONArray profits = new JSONArray();
			for (JSONObject c : rows("coupons")) profits.add(coupon(c, true));
			return object("pmServices", list(articles("物业服务展示")), "ADs", list(articles("首页轮播")),
					"notice", object("id", n.get("id"), "createTime", n.get("createTime"), "title", n.get("title"), "viewTimes", n.get("viewTimes"), "action", n.get("action")),
					"profits", profits, "newses", new JSONArray(), "posts", list(rows("posts").stream().limit(4).map(x -> post(x)).collect(Collectors.toList())));
		}
		case "getArticles": return page(articles(p.get("category")), p, "pageNum", "pageSize");
		case "getArticleContent": {
			JSONObject a = need("articles", p.get("id"), "文章不存在");
			a.put("viewTimes", num(a.get("viewTimes")) + 1);
			return article(a);
		}
		case "getCommServices": {
			String c = p.get("category");
			return page(rows("services").stream().filter(s -> all(c) || c.equals(s.get("category")))
					.map(s -> object("id", s.get("id"), "title", s.get("title"), "category", s.get("category"), "createTime", s.get("createTime"),
							"headerImgId", s.get("headerImgId"), "intro", s.get("intro"))).collect(Collectors.toList()), p, "pageNum", "pageSize");
		}
		case "getCommServiceContent": return service(need("services", p.get("id"), "服务不存在"));
		case "orderCommService": {
			JSONObject u = me(), s = need("services", p.get("id"), "服务不存在");
			if (empty(p.get("phone"))) throw new Refused("请输入自己的手机号", null);
			rows("bookings").remove(booking(u, s.get("id")));
			rows("bookings").add(object("id", nextId("bookings"), "userId", u.get("id"), "svcId", s.get("id"), "phone", p.get("phone"),
					"remarks", p.getOrDefault("remarks", ""), "orderTime", now()));
			okMsg = "预约成功";
			return new JSONObject();
		}
		case "getCommSvcOrderList": {
			Object uid = me().get("id");
			JSONArray l = new JSONArray();
			for (JSONObject b : rows("bookings")) {
				if (!eq(b.get("userId"), uid)) continue;
				JSONObject s = find("services", "id", b.get("svcId"));
				l.add(object("id", b.get("id"), "svcId", b.get("svcId"), "title", s.get("title"), "category", s.get("category"), "headerImgId", s.get("headerImgId"),
						"phone", b.get("phone"), "remarks", b.get("remarks"), "orderTime", b.get("orderTime"), "content", content(s)));
			}
			return object("total", l.size(), "list", l);
		}
		case "cancelCommSvcOrder": {
			JSONObject b = booking(me(), p.get("id"));
			if (b == null) throw new Refused("没有这个预约", null);
			rows("bookings").remove(b);
			okMsg = "已取消预约";
			return new JSONObject();
		}
		case "getMerchantCategoryInfo": {
			JSONArray cats = new JSONArray();
			for (Object row : (JSONArray) config().get("MerchantsCategoryConfig")) {
				List<JSONObject> ms = merchants(String.valueOf(((JSONArray) row).get(1)));
				JSONArray rec = new JSONArray();
				for (JSONObject m : ms.subList(0, Math.min(2, ms.size()))) {
					List<JSONObject> cs = coupons(m);
					rec.add(object("id", m.get("id"), "name", m.get("shopName"), "profit", cs.isEmpty() ? "" : cs.get(0).get("title")));
				}
				cats.add(object("name", ((JSONArray) row).get(1), "type", ((JSONArray) row).get(2), "merchCount", ms.size(), "recMerchs", rec));
			}
			return object("categories", cats);
		}
		case "getMerchants":
			return page(merchants(p.get("merchType")).stream().map(m -> merchant(m, 2)).collect(Collectors.toList()), p, "pageNum", "pageSize");
		case "getMerchantInfo": return merchant(need("merchants", p.get("id"), "商家不存在"), 1);
		case "getLifeSvcIndexPageData": {
			JSONArray l = new JSONArray();
			for (JSONObject c : rows("columns")) l.add(object("id", c.get("id"), "img", c.get("img")));
			return object("clumns", l);
		}
		case "getClumnPosts": {
			String c = p.get("clumnId");
			return page(rows("posts").stream().filter(x -> eq(x.get("clumnId"), c)).map(x -> post(x)).collect(Collectors.toList()), p, "pageNum", "pageSize");
		}
		case "getPostContentAndReply": {
			JSONObject x = need("posts", p.get("postId"), "帖子不存在");
			if ("2".equals(p.get("addPV"))) x.put("pv", num(x.get("pv")) + 1); // 2 = 首次打开，计一次浏览；1 = 翻页
			JSONObject r = page(replies(x).stream().map(y -> post(y)).collect(Collectors.toList()), p, "replyPageNum", "replyPageSize");
			long total = num(r.get("total")), size = num(r.get("pageSize"));
			return object("post", post(x), "replyList", r.get("list"), "total", total, "pageNum", r.get("pageNum"), "pageSize", size,
					"maxPageNum", Math.max(1, (total + size - 1) / size));
		}
		case "replyPost": {
			JSONObject u = me(), x = need("posts", p.get("postId"), "帖子不存在");
			if (empty(p.get("content"))) throw new Refused("回复内容不能为空", null);
			rows("replies").add(object("id", nextId("replies"), "postId", x.get("id"), "memberId", u.get("id"), "proprietorName", author(u),
					"time", now(), "content", p.get("content")));
			okMsg = "回复成功";
			return new JSONObject();
		}
		case "savePost": {
			JSONObject u = me(), c = need("columns", p.get("clumnId"), "版块不存在");
			if (empty(p.get("title")) || empty(p.get("content"))) throw new Refused("标题和内容不能为空", null);
			JSONArray imgIds = new JSONArray();
			if (!empty(p.get("attachImageIds"))) {
				long imgId = 1001 + uploads.size();
				uploads.put("" + imgId, Base64.getDecoder().decode(p.get("attachImageIds")));
				imgIds.add(imgId);
			}
			rows("posts").add(0, object("id", nextId("posts"), "clumnId", c.get("id"), "type", p.getOrDefault("typeId", "" + c.get("id")),
					"title", p.get("title"), "content", p.get("content"), "memberId", u.get("id"), "proprietorName", author(u),
					"time", now(), "pv", 0, "essence", 0, "topLv", 0, "headerImgId", 0, "attachImgIds", imgIds));
			okMsg = "发帖成功";
			return new JSONObject();
		}
		case "privMsgList": {
			Object uid = me().get("id");
			return page(rows("messages").stream().filter(m -> eq(m.get("userId"), uid))
					.sorted(Comparator.comparing((JSONObject m) -> String.valueOf(m.get("sendTime"))).reversed())
					.map(m -> message(m)).collect(Collectors.toList()), p, "pageNum", "pageSize");
		}
		case "getPrivMsgById": {
			Object uid = me().get("id");
			JSONObject m = need("messages", p.get("id"), "消息不存在");
			if (!eq(m.get("userId"), uid)) throw new Refused("消息不存在", null);
			if ("true".equals(p.get("setReaded")) && m.get("readTime") == null) m.put("readTime", now());
			return message(m);
		}
		case "searchCommunity": {
			String k = p.getOrDefault("keywords", "");
			return page(rows("communities").stream().filter(c -> String.valueOf(c.get("name")).contains(k))
					.map(c -> object("id", c.get("id"), "name", c.get("name"), "code", c.get("code"), "spmsRegionName", c.get("region")))
					.collect(Collectors.toList()), p, "pageNum", "pageSize");
		}
		default: throw new UnsupportedOperationException("未知命令：" + cmd);
		}
	}

	private JSONObject clientConfig() {
		JSONObject c = new JSONObject(config());
		JSONArray comms = new JSONArray(), cols = new JSONArray();
		for (JSONObject x : rows("communities")) comms.add(arr(x.get("rank"), x.get("name"), x.get("icon"), x.get("code")));
		for (JSONObject x : rows("columns"))
			cols.add(object("id", x.get("id"), "shortTitle", x.get("shortTitle"), "createAble", x.get("createAble"), "fullTitle", x.get("fullTitle")));
		JSONObject bbs = new JSONObject((JSONObject) c.get("BBSConfig"));
		bbs.put("clumns", cols);
		c.put("BBSConfig", bbs);
		c.put("CommunitiesConfig", comms);
		c.put("AndroidPhoneVer", Long.parseLong(System.getProperty("gateway.phoneVer", String.valueOf(c.get("AndroidPhoneVer")))));
		return c;
	}

	private JSONObject register(Map<String, String> p) {
		String name = p.get("loginName"), psw = p.get("loginPsw"), code = p.get("commCode");
		JSONArray errs = new JSONArray();
		if (empty(name)) errs.add(object("field", "loginName", "errMsg", "用户名不能为空"));
		else if (find("users", "loginName", name) != null) errs.add(object("field", "loginName", "errMsg", "用户名已存在"));
		if (empty(psw)) errs.add(object("field", "loginPsw", "errMsg", "密码不能为空"));
		JSONObject comm = find("communities", "code", code);
		if (comm == null) errs.add(object("field", "commCode", "errMsg", "请选择所在小区"));
		if (!errs.isEmpty()) throw new Refused("注册失败", object("errs", errs));
		JSONObject u = object("id", nextId("users"), "loginName", name, "password", psw, "points", 0, "audited", false, "sex", 0, "communityId", comm.get("id"));
		for (String k : PROFILE_KEYS) u.putIfAbsent(k, "");
		rows("users").add(u);
		okMsg = "注册成功";
		return new JSONObject();
	}

	// ---- 对象组装 ----

	private JSONObject user(JSONObject u) {
		JSONObject r = new JSONObject(), c = find("communities", "id", u.get("communityId"));
		for (String k : USER_KEYS) r.put(k, u.get(k));
		r.put("community", object("id", c.get("id"), "name", c.get("name"), "code", c.get("code"), "pmPhone", c.get("pmPhone")));
		return r;
	}

	private static JSONObject img(Object id) {
		return object("id", id, "title", "图片" + id, "intro", "图片" + id + "说明", "fileNameExt", "png", "fileName", "/img/" + id, "idx", 0, "createDate", "2024-01-01 00:00");
	}

	/** 行的副本：attachImgIds 换成 attachImgs，headerImgId/shopIconId 另附图片对象 */
	private static JSONObject withImgs(JSONObject row, String idKey, String imgKey) {
		JSONObject r = new JSONObject(row);
		JSONArray imgs = new JSONArray();
		Object ids = r.remove("attachImgIds");
		if (ids != null) for (Object id : (JSONArray) ids) imgs.add(img(id));
		r.put("attachImgs", imgs);
		if (r.get(idKey) != null) r.put(imgKey, img(r.get(idKey)));
		return r;
	}

	private static String content(JSONObject row) {
		return String.valueOf(row.getOrDefault("content", row.get("intro")));
	}

	private static JSONObject article(JSONObject a) {
		JSONObject r = withImgs(a, "headerImgId", "headerImg");
		r.putIfAbsent("action", "");
		r.put("content", content(a));
		return r;
	}

	private List<JSONObject> articles(String category) {
		return rows("articles").stream().filter(a -> all(category) || category.equals(a.get("category"))).map(GatewayServer::article).collect(Collectors.toList());
	}

	private JSONObject service(JSONObject s) {
		JSONObject r = withImgs(s, "headerImgId", "headerImg");
		r.put("svcId", s.get("id"));
		r.put("content", content(s));
		JSONObject b = booking(sessionUser(), s.get("id"));
		if (b != null) {
			JSONObject info = object("phone", b.get("phone"), "remarks", b.get("remarks"), "orderTime", b.get("orderTime"));
			r.put("orderInfo", info);
			r.putAll(info);
		}
		return r;
	}

	private JSONObject booking(JSONObject u, Object svcId) {
		if (u == null) return null;
		for (JSONObject b : rows("bookings"))
			if (eq(b.get("userId"), u.get("id")) && eq(b.get("svcId"), svcId)) return b;
		return null;
	}

	private List<JSONObject> merchants(String type) {
		String name = type;
		for (Object row : (JSONArray) config().get("MerchantsCategoryConfig"))
			if (String.valueOf(((JSONArray) row).get(2)).equals(type)) name = String.valueOf(((JSONArray) row).get(1));
		String n = name;
		return rows("merchants").stream().filter(m -> all(n) || n.equals(m.get("merchType"))).collect(Collectors.toList());
	}

	private List<JSONObject> coupons(JSONObject m) {
		return rows("coupons").stream().filter(c -> eq(c.get("merchantId"), m.get("id"))).collect(Collectors.toList());
	}

	/** profits: 0 不带，1 数组（商家详情），2 {"list":[…]}（商家列表） */
	private JSONObject merchant(JSONObject m, int profits) {
		JSONObject r = withImgs(m, "shopIconId", "shopIcon");
		JSONArray cs = new JSONArray();
		for (JSONObject c : coupons(m)) cs.add(coupon(c, false));
		r.put("profitsCount", cs.size());
		if (profits == 1) r.put("profits", cs);
		if (profits == 2) r.put("profits", object("list", cs));
		return r;
	}

	private JSONObject coupon(JSONObject c, boolean withMerchant) {
		JSONObject r = new JSONObject(c);
		Object mid = r.remove("merchantId");
		if (withMerchant) r.put("merchant", merchant(find("merchants", "id", mid), 0));
		return r;
	}

	private List<JSONObject> replies(JSONObject x) {
		return rows("replies").stream().filter(y -> eq(y.get("postId"), x.get("id"))).collect(Collectors.toList());
	}

	/** 帖子或回复（回复没有 postId 以外的帖子字段，补齐为同一形状） */
	private JSONObject post(JSONObject x) {
		JSONObject r = withImgs(x, "headerImgId", "headerImg");
		JSONObject u = find("users", "id", x.get("memberId"));
		r.put("communityId", u != null ? u.get("communityId") : 1);
		if (x.get("postId") == null) {
			List<JSONObject> rs = replies(x);
			r.put("replyCount", rs.size());
			r.put("lastTime", rs.isEmpty() ? x.get("time") : rs.get(rs.size() - 1).get("time"));
		} else {
			r.putIfAbsent("title", "");
		}
		return r;
	}

	private static JSONObject message(JSONObject m) {
		JSONObject r = new JSONObject(m);
		r.remove("userId");
		return r;
	}

	// ---- 小工具 ----

	private JSONObject config() { return (JSONObject) db.get("config"); }

	private List<JSONObject> rows(String table) { return (List<JSONObject>) db.get(table); }

	private JSONObject find(String table, String key, Object val) {
		for (JSONObject r : rows(table)) if (eq(r.get(key), val)) return r;
		return null;
	}

	private JSONObject need(String table, String id, String msg) {
		JSONObject r = find(table, "id", id);
		if (r == null) throw new Refused(msg, null);
		return r;
	}

	private long nextId(String table) {
		long max = 0;
		for (JSONObject r : rows(table)) max = Math.max(max, num(r.get("id")));
		return max + 1;
	}

	/** 会话的登录用户，未登录时拒绝 */
	private JSONObject me() {
		JSONObject u = sessionUser();
		if (u == null) throw new Refused("未登录", null);
		return u;
	}

	private JSONObject sessionUser() {
		Object id = sessions.get(sid);
		return id == null ? null : find("users", "id", id);
	}

	private static String author(JSONObject u) {
		return empty((String) u.get("nick")) ? (String) u.get("loginName") : (String) u.get("nick");
	}

	private static JSONObject page(List<?> all, Map<String, String> p, String numKey, String sizeKey) {
		int n = Math.max(1, empty(p.get(numKey)) ? 1 : Integer.parseInt(p.get(numKey)));
		int size = empty(p.get(sizeKey)) ? Math.max(1, all.size()) : Math.max(1, Integer.parseInt(p.get(sizeKey)));
		int from = Math.min((n - 1) * size, all.size());
		return object("total", all.size(), "pageNum", n, "pageSize", size, "list", list(all.subList(from, Math.min(from + size, all.size()))));
	}

	private static JSONArray list(List<?> l) {
		JSONArray a = new JSONArray();
		a.addAll(l);
		return a;
	}

	private static JSONArray arr(Object... v) {
		JSONArray a = new JSONArray();
		for (Object x : v) a.add(x);
		return a;
	}

	/** 键值对组成对象，值为 null 的键不写 */
	private static JSONObject object(Object... kv) {
		JSONObject r = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) r.put(kv[i], kv[i + 1]);
		return r;
	}

	private static boolean eq(Object a, Object b) { return a != null && b != null && a.toString().equals(b.toString()); }

	private static boolean empty(String s) { return s == null || s.isEmpty(); }

	private static boolean all(String category) { return empty(category) || "All".equals(category); }

	private static long num(Object o) { return o == null ? 0 : Long.parseLong(o.toString()); }

	private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }
}
