// Stand-in for the app's backend server: SMS login, the user profile, the next application step, the loan-product
// catalog with its visit records, the home roll list and the member coupon (api.md §2.1, §2.6, E20, E41).
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import javax.imageio.ImageIO;

public final class LoanApi {
    private static final Map<StubServer, LoanApi> APIS = new ConcurrentHashMap<>();
    private static final String PHONE = "1[3-9]\\d{9}";

    /** A code sent to a phone: the login SMS code or the image captcha. */
    static final class Code {
        final String value;
        final LocalDateTime issued = LocalDateTime.now();
        int attempts;

        Code(String value) {
            this.value = value;
        }

        boolean expired() {
            return issued.plusMinutes(5).isBefore(LocalDateTime.now());
        }
    }

    private final StubServer server;
    private final Map<String, Code> sms = new ConcurrentHashMap<>(), captchas = new ConcurrentHashMap<>();
    private final Map<String, String> jpush = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> coupons = new ConcurrentHashMap<>();
    /** The catalog (id -> product) and per product the phones that opened it at the lender, in order. */
    private final Map<Integer, Map<String, Object>> products = new LinkedHashMap<>();
    private final List<Object[]> visits = new ArrayList<>();
    private final Map<String, List<String>> pageRecords = new ConcurrentHashMap<>();

    private LoanApi(StubServer server) {
        this.server = server;
        String[] names = {"安心借", "闪电贷", "周转宝", "易分期", "信用花", "快易借", "随心贷", "月月还", "小米粒", "及时雨",
                "好借呗", "乐分期"};
        for (int i = 0; i < names.length * 2; i++) {
            int id = 101 + i, type = i % 2 + 1;
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", id);
            p.put("name", names[i % names.length] + (i < names.length ? "" : "极速版"));
            p.put("imgUrl", server.url() + "/files/product" + id + ".png");
            p.put("amountMin", 1000 * (i % 3 + 1));
            p.put("amountMax", type == 1 ? 50000 + 10000 * i : 5000 + 1000 * i);
            p.put("termMin", type == 1 ? 3 : 7);
            p.put("termMax", type == 1 ? 12 + i : 30);
            p.put("termUnit", type == 1 ? 2 : 1);
            p.put("loanTime", (i % 3 + 1) * 10 + "分钟");
            p.put("label", i % 4 == 0 ? "新品" : "");
            p.put("productLabels", i % 2 == 0 ? List.of("审核快", "额度高") : List.of("利率低"));
            p.put("memStatus", i % 3 == 0 ? 1 : 0);
            p.put("successRate", 95 - i * 3);
            p.put("link", server.url() + "/lender/" + id);
            p.put("type", type);
            products.put(id, p);
        }
    }

    /** The login code last sent to a phone (there is no SMS gateway), or null. */
    public static String smsCode(StubServer server, String phone) {
        Code c = APIS.get(server).sms.get(phone);
        return c == null ? null : c.value;
    }

    /** The last captcha text shown for a phone, or null. */
    public static String captcha(StubServer server, String phone) {
        Code c = APIS.get(server).captchas.get(phone);
        return c == null ? null : c.value;
    }

    static void register(StubServer s) {
        LoanApi api = new LoanApi(s);
        APIS.put(s, api);
        api.routes(s);
    }

    private interface UserRoute {
        Object handle(State.User user, StubServer.Request r) throws Exception;
    }

    private void on(String method, String path, UserRoute route) {
        server.register(method, path, r -> {
            State.User user = server.state.user(r.token);
            if (user == null) return StubServer.loggedOut();
            synchronized (this) {
                return route.handle(user, r);
            }
        });
    }

    private void routes(StubServer s) {
        s.register("GET", "api/user/checkImgCode", r -> {
            String phone = r.param("phone");
            String text = String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
            if (phone != null && phone.matches(PHONE)) captchas.put(phone, new Code(text));
            return png(text);
        });
        s.register("POST", "api/user/loginImgSms", r -> {
            String phone = r.param("phone");
            if (phone == null || !phone.matches(PHONE)) return StubServer.fail(400, "请输入正确的手机号码");
            if ("1".equals(server.state.config.get("img_code_state").value)) {
                Code c = captchas.remove(phone);
                if (c == null || c.expired() || !c.value.equalsIgnoreCase(String.valueOf(r.param("imgCode")))) {
                    return StubServer.fail(400, "图形验证码错误");
                }
            }
            Code last = sms.get(phone);
            if (last != null && last.issued.plusSeconds(60).isAfter(LocalDateTime.now())) {
                return StubServer.fail(400, "验证码发送过于频繁，请稍后再试");
            }
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
            sms.put(phone, new Code(code));
            System.out.println("[stub sms] " + phone + " login code " + code);
            return StubServer.ok("验证码已发送", null);
        });
        s.register("GET", "api/user/login", r -> {
            String phone = r.param("phone");
            Code c = phone == null ? null : sms.get(phone);
            if (c == null || c.expired() || c.attempts >= 5) return StubServer.fail(400, "验证码已失效，请重新获取");
            if (!c.value.equals(r.param("verifyCode"))) {
                c.attempts++;
                return StubServer.fail(400, "验证码错误");
            }
            sms.remove(phone);
            boolean first = !server.state.users.containsKey(phone);
            String token = server.state.login(phone);
            if (first) {
                Map<String, Object> coupon = new LinkedHashMap<>();
                coupon.put("id", coupons.size() + 1);
                coupon.put("couponNo", "C" + System.nanoTime());
                coupon.put("amount", 10);
                coupon.put("status", 1);
                coupon.put("used", 0);
                coupon.put("createTime", State.now());
                coupon.put("endTime", LocalDateTime.now().plusDays(1).format(State.TIME));
                coupons.put(phone, coupon);
            }
            return StubServer.ok("登录成功", token);
        });
        on("POST", "api/user/updateUserInfo", (u, r) -> {
            Object id = StubServer.GSON.fromJson(r.json(), Map.class).get("jpush");
            if (!(id instanceof String) || ((String) id).length() > 64) return StubServer.fail(400, "推送标识无效");
            jpush.put(u.phone, (String) id);
            return StubServer.ok("更新成功", null);
        });
        on("GET", "api/user/info", (u, r) -> StubServer.ok("ok", info(u)));
        on("GET", "api/checkApply", (u, r) -> StubServer.ok("ok", nextStep(u)));
        on("GET", "api/product/commonList", (u, r) -> StubServer.ok("ok", byVisits(products.values())));
        on("GET", "api/product/list", (u, r) -> {
            int page = Integer.parseInt(r.param("page")), limit = Integer.parseInt(r.param("limit"));
            String type = r.param("type");
            if (page < 1 || limit < 1 || limit > 50) return StubServer.fail(400, "分页参数错误");
            List<Map<String, Object>> all = products.values().stream().filter(p -> String.valueOf(p.get("type")).equals(type)).toList();
            Map<String, Object> answer = StubServer.ok("ok", all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit)));
            answer.put("isLastPage", page * limit >= all.size());
            return answer;
        });
        on("POST", "api/product/popRecomList", (u, r) -> {
            if (!u.member) return StubServer.fail(403, "开通会员后查看今日推荐");
            return StubServer.ok("ok", products.values().stream()
                    .sorted(Comparator.comparingInt(p -> -(int) p.get("successRate"))).limit(3).toList());
        });
        on("GET", "api/equity/addPageRecord", (u, r) -> {
            pageRecords.computeIfAbsent(u.phone, k -> new ArrayList<>()).add(r.param("pageType"));
            return StubServer.ok("ok", null);
        });
        on("GET", "api/productRrecord/increa", (u, r) -> {
            Map<String, Object> p = product(r.param("productId"));
            if (p == null) return StubServer.fail(400, "产品不存在");
            visits.add(new Object[] {u.phone, p.get("id")});
            return StubServer.ok("ok", null);
        });
        on("GET", "api/product/lianDen", (u, r) -> {
            Map<String, Object> p = product(r.param("productId"));
            if (p == null) return StubServer.fail(400, "产品不存在");
            if ((int) p.get("memStatus") == 1 && !u.member) return StubServer.fail(403, "该产品仅限会员申请");
            return StubServer.ok("ok", Map.of("link", p.get("link")));
        });
        on("GET", "api/indexRollList", (u, r) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = visits.size() - 1; i >= 0 && rows.size() < 10; i--) {
                String phone = (String) visits.get(i)[0];
                rows.add(Map.of("name", phone.substring(0, 3) + "****" + phone.substring(7),
                        "price", String.valueOf(products.get((int) visits.get(i)[1]).get("amountMax"))));
            }
            return StubServer.ok("ok", rows);
        });
        on("GET", "api/coupon/myCouponInfo", (u, r) -> {
            Map<String, Object> c = coupons.get(u.phone);
            boolean valid = c != null && LocalDateTime.parse((String) c.get("endTime"), State.TIME).isAfter(LocalDateTime.now());
            return StubServer.ok("ok", valid && !u.member ? c : null);
        });
    }

    private Map<String, Object> info(State.User u) {
        MineApi.Account a = MineApi.of(server.state).account(u.phone);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("username", u.phone);
        m.put("phone", u.phone);
        m.put("nickname", u.nickname);
        m.put("headimgurl", u.headimgurl);
        m.put("sex", u.sex);
        m.put("memberState", u.member);
        m.put("loanState", 2);
        m.put("bindBankState", a.cards.stream().anyMatch(c -> (int) c.get("status") == 1));
        m.put("realAuthInfo", a.realName == null ? null : Map.of("realName", a.realName, "idCard", a.idCard));
        m.put("loanMemberInfo", null);
        Map<String, Object> equity = new LinkedHashMap<>();
        equity.put("memberEndtime", null);
        m.put("equityMemberInfo", equity);
        return m;
    }

    /** The first step of the application the user has not done yet. */
    private String nextStep(State.User u) {
        MineApi.Account a = MineApi.of(server.state).account(u.phone);
        AuthApi.Material m = AuthApi.material(server, u.phone);
        if (a.realName == null) return "realAuth";
        if (a.cards.stream().noneMatch(c -> (int) c.get("status") == 1)) return "bindBankCard";
        if (!u.member) return "openMember";
        if (m.applied) return "showLoanResult";
        return "addLoanInfo";
    }

    private Map<String, Object> product(String id) {
        return id == null || !id.matches("\\d+") ? null : products.get(Integer.parseInt(id));
    }

    /** Products with applyNum = their lender visits, most visited first. */
    private List<Map<String, Object>> byVisits(Iterable<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : list) {
            Map<String, Object> copy = new LinkedHashMap<>(p);
            copy.put("applyNum", visits.stream().filter(v -> v[1].equals(p.get("id"))).count());
            out.add(copy);
        }
        out.sort(Comparator.comparingLong(p -> -(long) p.get("applyNum")));
        return out;
    }

    private static byte[] png(String text) throws Exception {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.drawString(text, 30, 25);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
