// Stand-in for the app's backend server: business complaints (orderType 0) and refuse-pay claims (orderType 1),
// their review timeline and evidence photos, the refuse-pay zone's price and the user's extend data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the claims of one server in refunds, in filing order, and serves them through routes:
 * listing and details need a logged-in user, while filing, resubmitting and the refuse-pay
 * parameters need a member. A new claim is refused while the same user has one of that type with
 * status 0; a resubmission is accepted only for the caller's own claim with status 1, and it
 * resets that claim to status 0 with new files and a timeline record. Evidence URLs must lie under
 * this server's /files/ path. review() sets the outcome, flags it for orderPopByIndex and, at
 * status 3, credits the membership price to the wallet through MineApi.
 */
public final class ComplainApi {

    /** One claim. status: 0 in review, 1 rejected, 2 approved, 3 paid out. */
    public static final class Refund {
        public final int refundId;
        public final String phone;
        public final int orderType;
        public final String refundNo;
        public int status;
        public String moneyInfo = "";
        public String alipayAccount;
        /** {type, img}: type 0 product / refusal screenshot, 1 bank card, 2 ID card, 3 hand-held. */
        public final List<Map<String, Object>> files = new ArrayList<>();
        public final List<Map<String, Object>> records = new ArrayList<>();
        public String productInfo, refuseReason, redPacketInfo;
        int redPacketId;
        /** A review result the home screen has not shown yet. */
        boolean popPending;

        Refund(int refundId, String phone, int orderType) {
            this.refundId = refundId;
            this.phone = phone;
            this.orderType = orderType;
            this.refundNo = (orderType == 0 ? "TS" : "JP") + State.now().replaceAll("\\D", "") + refundId;
        }

        void record(String title, String remark) {
            records.add(Map.of("title", title, "remark", remark, "createTime", State.now()));
        }

        String statusDesc() {
            return new String[]{"审核中", "审核未通过", "审核通过", "已退款"}[status];
        }
    }

    static final String HAS_OPEN = "已存在一条未下款举报订单";
    static final List<String> PLATFORMS = List.of("信用钱包", "极速贷", "安心借", "随心花");
    static final List<String> REASONS = List.of("综合评分不足", "资料审核未通过", "额度已用完", "其他原因");
    static final List<String> LABELS = List.of("被拒必赔", "极速审核", "专属客服");
    private static final Map<StubServer, ComplainApi> APIS = new WeakHashMap<>();

    private final State state;
    /** refundId -> claim, in filing order. */
    public final Map<Integer, Refund> refunds = new LinkedHashMap<>();

    private ComplainApi(State state) {
        this.state = state;
    }

    /** The complaint state of a running server (for tests and tools). */
    public static synchronized ComplainApi of(StubServer server) {
        return APIS.get(server);
    }

    static void register(StubServer s) {
        ComplainApi api = new ComplainApi(s.state);
        synchronized (ComplainApi.class) {
            APIS.put(s, api);
        }
        s.register("GET", "api/user/userExtendData", r -> api.withUser(r, u -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("refundOrderCount", api.mine(u, -1).size());
            data.put("redPacketCount", api.unusedPackets(u).size());
            data.put("refungBtnShow", u.member);
            return StubServer.ok("ok", data);
        }));
        s.register("GET", "api/member/getPayOrderMoney", r -> api.withUser(r, u -> u.member
                ? StubServer.ok("ok", String.format("%.2f", api.memberPrice())) : StubServer.fail(400, "您还没有会员订单")));
        s.register("GET", "api/user/payMoney", r -> api.withUser(r, u ->
                StubServer.ok("ok", Map.of("payMoney", api.memberPrice(), "priceList", LABELS))));
        s.register("POST", "api/memberRefundOrder/myRefundList", r -> api.withUser(r, u -> {
            int type = Integer.parseInt(r.param("orderType"));
            int page = Integer.parseInt(r.param("page"));
            int limit = Integer.parseInt(r.param("limit"));
            if (page < 1 || limit < 1 || limit > 50) return StubServer.fail(400, "分页参数错误");
            List<Refund> all = api.mine(u, type);
            List<Map<String, Object>> data = new ArrayList<>();
            for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
                Refund f = all.get(all.size() - 1 - i);
                List<Object> imgs = new ArrayList<>();
                f.files.forEach(file -> imgs.add(file.get("img")));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("refundId", f.refundId);
                item.put("refundNo", f.refundNo);
                item.put("files", imgs);
                item.put("statusDesc", f.statusDesc());
                item.put("orderType", f.orderType);
                data.add(item);
            }
            Map<String, Object> answer = StubServer.ok("ok", data);
            answer.put("isLastPage", page * limit >= all.size());
            return answer;
        }));
        s.register("GET", "api/memberRefundOrder/refundInfo", r -> api.withUser(r, u -> {
            Refund f = api.own(u, r.param("refundId"), -1);
            return f == null ? StubServer.fail(400, "订单不存在") : StubServer.ok("ok", info(f));
        }));
        s.register("POST", "api/member/submitRefundFils", r -> api.withMember(r, u -> api.complaint(u, r, null)));
        s.register("POST", "api/member/againSubmitComplaintOrder", r -> api.withMember(r, u -> {
            JsonObject body = JsonParser.parseString(r.json()).getAsJsonObject();
            Refund f = api.own(u, body.has("refundId") ? body.get("refundId").getAsString() : null, 0);
            return f == null || f.status != 1 ? StubServer.fail(400, "该订单不能重新提交") : api.complaint(u, r, f);
        }));
        s.register("GET", "api/member/orderPopByIndex", r -> api.withUser(r, u -> {
            Map<String, Object> data = new LinkedHashMap<>();
            Refund f = api.mine(u, -1).stream().filter(x -> x.popPending).reduce((a, b) -> b).orElse(null);
            data.put("popState", f != null);
            data.put("refundId", f == null ? 0 : f.refundId);
            data.put("status", f == null ? 0 : f.status);
            if (f != null) f.popPending = false;
            return StubServer.ok("ok", data);
        }));
        s.register("GET", "api/member/getRedPacketOrderParams", r -> api.withMember(r, u -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("productList", PLATFORMS);
            data.put("reasonList", REASONS);
            List<MineApi.Packet> packets = api.unusedPackets(u);
            data.put("redPacketId", packets.isEmpty() ? 0 : packets.get(0).id);
            data.put("redPacketAmount", packets.isEmpty() ? 0 : (int) packets.get(0).amount);
            return StubServer.ok("ok", data);
        }));
        s.register("POST", "api/member/submitRedPacketOrder", r -> api.withMember(r, u -> api.refusePay(u, r, null)));
        s.register("POST", "api/member/againSubmitRedPacketOrder", r -> api.withMember(r, u -> {
            JsonObject body = JsonParser.parseString(r.json()).getAsJsonObject();
            Refund f = api.own(u, body.has("refundId") ? body.get("refundId").getAsString() : null, 1);
            return f == null || f.status != 1 ? StubServer.fail(400, "该订单不能重新提交") : api.refusePay(u, r, f);
        }));
    }

    /**
     * The review step, which has no screen in the app: status 1 rejects, 2 approves, 3 pays the membership price
     * back into the user's wallet.
     */
    public synchronized void review(int refundId, int status, String remark) {
        Refund f = refunds.get(refundId);
        f.status = status;
        f.popPending = true;
        if (status == 3) {
            f.moneyInfo = String.format("已退款%.2f元至钱包", memberPrice());
            MineApi.of(state).credit(f.phone, memberPrice(), f.orderType == 0 ? "商家投诉退款" : "拒就赔退款");
        }
        f.record(f.statusDesc(), remark);
    }

    /** The user's red packets that are neither used nor expired. */
    private List<MineApi.Packet> unusedPackets(State.User u) {
        List<MineApi.Packet> list = new ArrayList<>(MineApi.of(state).account(u.phone).packets);
        list.removeIf(p -> p.used || LocalDateTime.now().isAfter(p.start.plusDays(MineApi.VALID_DAYS)));
        return list;
    }

    private synchronized Object complaint(State.User u, StubServer.Request r, Refund again) {
        JsonObject b = JsonParser.parseString(r.json()).getAsJsonObject();
        Map<String, Object> conf = StubServer.GSON.fromJson(state.config.get("refund_img_config").value, Map.class);
        int productCount = ((Number) conf.get("productCount")).intValue();
        List<String> product = urls(b, "productImges"), bank = urls(b, "bankImges"), idCard = urls(b, "idCardImges"), hand = urls(b, "handImgs");
        String alipay = b.has("alipayAccount") && !b.get("alipayAccount").isJsonNull() ? b.get("alipayAccount").getAsString().trim() : "";
        if (alipay.isEmpty()) return StubServer.fail(400, "请输入您的支付宝账户");
        if (productCount > 0 && (product.size() < 2 || product.size() > productCount)) return StubServer.fail(400, "请至少上传2张产品驳回图");
        if (bank.size() > 2 * on(conf, "bankState") || idCard.size() > 2 * on(conf, "idCardState")
                || hand.size() > on(conf, "handState") || !uploaded(product, bank, idCard, hand)) {
            return StubServer.fail(400, "图片信息有误，请重新上传");
        }
        if (again == null && !open(u, 0).isEmpty()) return StubServer.fail(400, HAS_OPEN);
        Refund f = again == null ? file(u, 0) : again;
        f.alipayAccount = alipay;
        f.files.clear();
        add(f, 0, product);
        add(f, 1, bank);
        add(f, 2, idCard);
        add(f, 3, hand);
        f.status = 0;
        f.record(again == null ? "提交申请" : "重新提交", "您的投诉已提交，请耐心等待审核");
        return StubServer.ok("提交成功", f.refundId);
    }

    private synchronized Object refusePay(State.User u, StubServer.Request r, Refund again) {
        JsonObject b = JsonParser.parseString(r.json()).getAsJsonObject();
        String product = text(b, "productName"), reason = text(b, "refuseReason");
        List<String> imgs = urls(b, "refuseImgs");
        int packetId = b.has("redPacketId") ? b.get("redPacketId").getAsInt() : 0;
        if (!PLATFORMS.contains(product)) return StubServer.fail(400, "请选择拒绝平台");
        if (!REASONS.contains(reason)) return StubServer.fail(400, "请选择拒绝原因");
        if (imgs.isEmpty() || imgs.size() > 3 || !uploaded(imgs)) return StubServer.fail(400, "请至少上传1张拒绝截图");
        MineApi.Packet packet = unusedPackets(u).stream().filter(p -> p.id == packetId).findFirst().orElse(null);
        // A resubmitted claim may keep the red packet it already used.
        boolean kept = again != null && packetId != 0 && packetId == again.redPacketId;
        if (packetId != 0 && packet == null && !kept) return StubServer.fail(400, "红包不可用");
        if (again == null && !open(u, 1).isEmpty()) return StubServer.fail(400, HAS_OPEN);
        if (packet != null) MineApi.of(state).useRedPacket(u.phone, packetId);
        Refund f = again == null ? file(u, 1) : again;
        f.productInfo = product;
        f.refuseReason = reason;
        if (!kept) f.redPacketInfo = packet == null ? "未使用" : (int) packet.amount + "元红包";
        f.redPacketId = packetId;
        f.files.clear();
        add(f, 0, imgs);
        f.status = 0;
        f.record(again == null ? "提交申请" : "重新提交", "您的拒就赔申请已提交，请耐心等待审核");
        return StubServer.ok("提交成功", f.refundId);
    }

    private Refund file(State.User u, int orderType) {
        Refund f = new Refund(refunds.size() + 1, u.phone, orderType);
        refunds.put(f.refundId, f);
        return f;
    }

    private static Map<String, Object> info(Refund f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("refundId", f.refundId);
        m.put("refundNo", f.refundNo);
        m.put("status", f.status);
        m.put("statusDesc", f.statusDesc());
        m.put("moneyInfo", f.moneyInfo);
        m.put("orderType", f.orderType);
        m.put("files", f.files);
        m.put("records", f.records);
        m.put("productInfo", f.productInfo);
        m.put("refuseReason", f.refuseReason);
        m.put("redPacketInfo", f.redPacketInfo);
        m.put("redPacketId", f.redPacketId);
        return m;
    }

    /** The user's claims of one type (-1 = all), oldest first. */
    synchronized List<Refund> mine(State.User u, int orderType) {
        List<Refund> list = new ArrayList<>();
        for (Refund f : refunds.values()) {
            if (f.phone.equals(u.phone) && (orderType < 0 || f.orderType == orderType)) list.add(f);
        }
        return list;
    }

    private List<Refund> open(State.User u, int orderType) {
        List<Refund> list = mine(u, orderType);
        list.removeIf(f -> f.status != 0);
        return list;
    }

    private synchronized Refund own(State.User u, String refundId, int orderType) {
        Refund f = refundId == null || !refundId.matches("\\d{1,9}") ? null : refunds.get(Integer.parseInt(refundId));
        return f == null || !f.phone.equals(u.phone) || (orderType >= 0 && f.orderType != orderType) ? null : f;
    }

    /** Evidence must be files this server's upload endpoint stored: URLs under its own address. */
    @SafeVarargs
    private boolean uploaded(List<String>... lists) {
        for (List<String> list : lists) {
            for (String url : list) {
                if (!url.startsWith(state.url + "/files/")) return false;
            }
        }
        return true;
    }

    private double memberPrice() {
        Map<?, ?> info = StubServer.GSON.fromJson(state.config.get("index_activ_info").value, Map.class);
        return ((Number) info.get("amount")).doubleValue();
    }

    private static void add(Refund f, int type, List<String> urls) {
        urls.forEach(url -> f.files.add(Map.of("type", type, "img", url)));
    }

    private static int on(Map<String, Object> conf, String key) {
        return ((Number) conf.get(key)).intValue() == 1 ? 1 : 0;
    }

    private static List<String> urls(JsonObject b, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = b.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) list.add(item.getAsString());
        }
        return list;
    }

    private static String text(JsonObject b, String key) {
        return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsString() : "";
    }

    private interface UserRoute {
        Object handle(State.User user) throws Exception;
    }

    private Object withUser(StubServer.Request r, UserRoute route) throws Exception {
        State.User u = state.user(r.token);
        return u == null ? StubServer.loggedOut() : route.handle(u);
    }

    /** Filing and following claims is a membership privilege. */
    private Object withMember(StubServer.Request r, UserRoute route) throws Exception {
        return withUser(r, u -> u.member ? route.handle(u) : StubServer.fail(403, "开通会员后可使用该服务"));
    }
}
