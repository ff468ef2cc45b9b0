// Stand-in for the app's backend server: real name, bank cards, Alipay account, mailing address, wallet, withdrawal,
// trade bills and red packets (api.md §2.4, §2.7, §2.8, E21), from state kept per user.
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BiFunction;

public final class MineApi {
    /** Withdrawal rules: minimum in yuan and a 1% fee (chargeType 1). */
    static final double MIN_QUOTA = 10, CHARGE = 0.01;
    /** A red-packet session opens every 4 hours from midnight; a drawn packet is valid 7 days. */
    static final int SESSION_HOURS = 4, VALID_DAYS = 7;
    /** Red packets per session, and the amount of each. */
    static final int STOCK = 50;
    static final double PACKET_AMOUNT = 5;
    private static final Map<State, MineApi> BY_STATE = new ConcurrentHashMap<>();

    /** What one user keeps here, by phone. */
    public static final class Account {
        public final String phone;
        public String realName, idCard, alipay;
        public long balanceCents;
        public final List<Map<String, Object>> cards = new ArrayList<>(), addresses = new ArrayList<>(), bills = new ArrayList<>();
        public final List<Packet> packets = new ArrayList<>();
        /** The withdrawal waiting for its SMS code, or null. */
        public Map<String, String> pending;

        Account(String phone) {
            this.phone = phone;
        }
    }

    public static final class Packet {
        final int id;
        final double amount;
        final LocalDateTime start;
        boolean used;

        Packet(int id, double amount, LocalDateTime start) {
            this.id = id;
            this.amount = amount;
            this.start = start;
        }
    }

    private final State state;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** session id -> phones that drew in it */
    private final Map<Integer, Set<String>> drawn = new ConcurrentHashMap<>();
    private int nextId = 1;

    private MineApi(State state) {
        this.state = state;
    }

    /** The instance serving a server's state. */
    public static MineApi of(State state) {
        return BY_STATE.get(state);
    }

    public Account account(String phone) {
        return accounts.computeIfAbsent(phone, Account::new);
    }

    /** The code the last withdrawal SMS carried (there is no SMS gateway), or null. */
    public String withdrawCode(String phone) {
        Map<String, String> p = account(phone).pending;
        return p == null ? null : p.get("code");
    }

    /** Binds a bank card for the user, as the web add-card page does; the first card becomes the default. */
    public synchronized Map<String, Object> bindCard(String phone, String bankName, String number) {
        Account a = account(phone);
        if (a.realName == null || !number.matches("\\d{16,19}") || !luhn(number)) return null;
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("bankId", nextId++);
        card.put("bankName", bankName);
        card.put("bankType", "储蓄卡");
        card.put("bankNumber", number);
        card.put("bankImg", state.url + "/files/bank.png");
        card.put("bankDesc", "单笔限额5万元");
        card.put("status", 1);
        card.put("defaultState", a.cards.isEmpty() ? 1 : 0);
        a.cards.add(card);
        return card;
    }

    /** Credits the wallet with an income bill (e.g. a paid complaint). */
    public synchronized void credit(String phone, double yuan, String explain) {
        Account a = account(phone);
        a.balanceCents += Math.round(yuan * 100);
        bill(a, 1, yuan, "钱包余额", explain);
    }

    /** Marks an unused red packet of the user as used; false if there is none with that id. */
    public synchronized boolean useRedPacket(String phone, int id) {
        for (Packet p : account(phone).packets) {
            if (p.id == id && status(p) == 1) return p.used = true;
        }
        return false;
    }

    static void register(StubServer s) {
        MineApi api = new MineApi(s.state);
        BY_STATE.put(s.state, api);
        api.routes(s);
    }

    private void on(StubServer s, String method, String path, BiFunction<Account, StubServer.Request, Object> route) {
        s.register(method, path, r -> {
            String phone = r.token == null ? null : state.tokens.get(r.token);
            if (phone == null) return StubServer.loggedOut();
            synchronized (this) {
                return route.apply(account(phone), r);
            }
        });
    }

    private void routes(StubServer s) {
        on(s, "POST", "api/member/twoElementsRealInfo", (a, r) -> {
            String name = r.param("name"), id = r.param("idCard");
            if (name == null || !name.matches("[\\u4e00-\\u9fa5·]{2,15}")) return StubServer.fail(400, "请填写正确的姓名");
            if (!isIdCard(id)) return StubServer.fail(400, "身份证号码有误");
            if (a.realName != null && !(a.realName.equals(name) && a.idCard.equalsIgnoreCase(id))) {
                return StubServer.fail(400, "您已实名认证，不能更换身份信息");
            }
            a.realName = name;
            a.idCard = id.toUpperCase();
            // The 17th digit of the number: odd for a man (1), even for a woman (2).
            state.users.get(a.phone).sex = (a.idCard.charAt(16) - '0') % 2 == 1 ? 1 : 2;
            return StubServer.ok("实名认证成功", null);
        });
        on(s, "GET", "api/user/realAndBankInfo", (a, r) -> StubServer.ok("ok",
                a.realName == null ? null : Map.of("name", a.realName, "idCard", a.idCard)));
        on(s, "GET", "api/user/myBanks", (a, r) -> StubServer.ok("ok", a.cards));
        on(s, "POST", "api/user/setMyDefalutBank", (a, r) -> {
            Map<String, Object> card = card(a, r.param("bankId"));
            if (card == null || (int) card.get("status") != 1) return StubServer.fail(400, "银行卡不存在或已失效");
            for (Map<String, Object> c : a.cards) c.put("defaultState", c == card ? 1 : 0);
            return StubServer.ok("设置默认卡成功", null);
        });
        on(s, "GET", "api/user/myAlipayAccount", (a, r) -> StubServer.ok("ok", a.alipay == null ? null
                : Map.of("alipayAccount", a.alipay, "encryAccount", mask(a.alipay))));
        on(s, "POST", "api/user/saveAlipay", (a, r) -> {
            String account = r.param("alipayAccount");
            if (account == null || !(account.matches("1[3-9]\\d{9}") || account.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+"))) {
                return StubServer.fail(400, "请输入正确的支付宝账号（手机号或邮箱）");
            }
            a.alipay = account;
            return StubServer.ok("保存成功", null);
        });
        on(s, "POST", "api/user/saveAddress", (a, r) -> {
            String name = r.param("receiverName"), phone = r.param("goodsPhone"), mail = r.param("mailAddress");
            if (blank(name) || blank(phone) || blank(mail)) return StubServer.fail(400, "请填写完整的收件信息");
            Map<String, Object> address = new LinkedHashMap<>();
            if (r.param("id") != null) {
                address = a.addresses.stream().filter(x -> String.valueOf(x.get("id")).equals(r.param("id"))).findFirst().orElse(null);
                if (address == null) return StubServer.fail(400, "地址不存在");
            } else {
                address.put("id", nextId++);
                a.addresses.add(address);
            }
            address.put("receiverName", name);
            address.put("goodsPhone", phone);
            address.put("mailAddress", mail);
            return StubServer.ok("保存成功", null);
        });
        on(s, "GET", "api/user/address", (a, r) -> StubServer.ok("ok", a.addresses));
        on(s, "GET", "api/user/wallet", (a, r) -> StubServer.ok("ok", Map.of("balance", a.balanceCents / 100.0)));
        on(s, "GET", "api/user/extractBalConfig", (a, r) -> StubServer.ok("ok",
                Map.of("mixQuota", MIN_QUOTA, "chargeType", 1, "charge", CHARGE)));
        on(s, "GET", "api/user/myPayeeAccounts", (a, r) -> StubServer.ok("ok", payees(a)));
        on(s, "POST", "api/user/extractBalSms", (a, r) -> {
            Object error = checkWithdrawal(a, r);
            if (error != null) return error;
            long cents = cents(r.param("money"));
            long real = cents - Math.round(cents * CHARGE);
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
            a.pending = new LinkedHashMap<>(Map.of("money", r.param("money"), "payeeType", r.param("payeeType"),
                    "account", r.param("account"), "code", code, "expires", LocalDateTime.now().plusMinutes(5).toString()));
            System.out.println("[stub sms] withdrawal code for " + a.phone + ": " + code);
            return StubServer.ok("验证码已发送", Map.of("realMoney", real / 100.0));
        });
        on(s, "POST", "api/user/extractBal", (a, r) -> {
            Map<String, String> p = a.pending;
            if (p == null || LocalDateTime.now().isAfter(LocalDateTime.parse(p.get("expires")))) {
                return StubServer.fail(400, "验证码已失效，请重新获取");
            }
            for (String k : new String[]{"money", "payeeType", "account"}) {
                if (!p.get(k).equals(r.param(k))) return StubServer.fail(400, "提现信息与验证码不符，请重新获取");
            }
            if (!p.get("code").equals(r.param("verifyCode"))) return StubServer.fail(400, "验证码错误");
            Object error = checkWithdrawal(a, r);
            if (error != null) return error;
            a.pending = null;
            long cents = cents(r.param("money"));
            a.balanceCents -= cents;
            Map<String, Object> payee = payee(a, r);
            bill(a, 2, cents / 100.0, (String) payee.get("accountName"), "余额提现");
            return StubServer.ok("提现申请已提交，预计2小时内到账", null);
        });
        on(s, "GET", "api/user/myTradeBills", (a, r) -> page(r, a.bills.stream().map(b -> {
            Map<String, Object> row = new LinkedHashMap<>(b);
            row.keySet().retainAll(Set.of("id", "type", "money", "tradeExplain", "tradeTime"));
            return row;
        }).toList()));
        on(s, "GET", "api/user/myTradeBillInfo", (a, r) -> a.bills.stream()
                .filter(b -> String.valueOf(b.get("id")).equals(r.param("tradeId"))).findFirst()
                .<Object>map(b -> StubServer.ok("ok", b)).orElse(StubServer.fail(400, "账单不存在")));
        on(s, "GET", "api/redPacket/recordList", (a, r) -> {
            String status = r.param("status");
            if (status == null || !status.matches("[123]")) return StubServer.fail(400, "状态参数错误");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = a.packets.size() - 1; i >= 0; i--) {
                Packet p = a.packets.get(i);
                if (status(p) != Integer.parseInt(status)) continue;
                rows.add(Map.of("id", p.id, "status", status(p), "amount", p.amount, "validityStart", p.start.format(State.TIME),
                        "validityPeriod", VALID_DAYS, "validityEnd", p.start.plusDays(VALID_DAYS).format(State.TIME)));
            }
            return page(r, rows);
        });
        on(s, "GET", "api/redPacket/homeList", (a, r) -> {
            LocalDateTime shelf = currentShelf();
            int id = sessionId(shelf);
            Set<String> who = drawn.getOrDefault(id, Set.of());
            String remark = who.contains(a.phone) ? "已领取" : who.size() >= STOCK ? "抢光了" : "免费领取";
            String next = nextShelf(shelf);
            return StubServer.ok("ok", Map.of("redPacket", List.of(Map.of("id", id, "amount", PACKET_AMOUNT, "totalNum", who.size(),
                    "remark", remark, "shelfTime", shelf.format(State.TIME))),
                    "remark", next.isEmpty() ? "明天00:00" : next.substring(11, 16)));
        });
        on(s, "GET", "api/redPacket/draw", (a, r) -> {
            if (!state.users.get(a.phone).member) return StubServer.fail(403, "开通会员后才能领取红包");
            LocalDateTime shelf = currentShelf();
            int id = sessionId(shelf);
            if (r.param("redPacketId") == null || r.param("shelfTime") == null) return StubServer.fail(400, "红包不存在");
            LocalDateTime asked;
            try {
                asked = LocalDateTime.parse(r.param("shelfTime"), State.TIME);
            } catch (DateTimeParseException e) {
                return StubServer.fail(400, "红包不存在");
            }
            if (!r.param("redPacketId").equals(String.valueOf(sessionId(asked))) || asked.isAfter(LocalDateTime.now())
                    || asked.getHour() % SESSION_HOURS != 0 || asked.getMinute() + asked.getSecond() != 0) {
                return StubServer.fail(400, "红包不存在");
            }
            Set<String> who = drawn.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
            int status;
            if (sessionId(asked) != id) {
                status = 3;
            } else if (who.contains(a.phone)) {
                status = 2;
            } else if (who.size() >= STOCK) {
                status = 3;
            } else {
                who.add(a.phone);
                a.packets.add(new Packet(nextId++, PACKET_AMOUNT, LocalDateTime.now().withNano(0)));
                status = 1;
            }
            double total = 0;
            for (Packet p : a.packets) total += p.amount;
            return StubServer.ok("ok", Map.of("status", status, "amount", total, "nextShelfTime", nextShelf(shelf)));
        });
    }

    private Object checkWithdrawal(Account a, StubServer.Request r) {
        Map<String, Object> payees = payees(a);
        if (payees.get("pageKey") != null) {
            return StubServer.fail(400, "bindBankCard".equals(payees.get("pageKey")) ? "请先完成绑卡" : "请先完成实名认证");
        }
        if (payee(a, r) == null) return StubServer.fail(400, "收款账户不存在");
        long cents = cents(r.param("money"));
        if (cents < 0) return StubServer.fail(400, "请输入正确的提现金额");
        if (cents < MIN_QUOTA * 100) return StubServer.fail(400, "提现金额不可小于" + MIN_QUOTA + "元");
        if (cents > a.balanceCents) return StubServer.fail(400, "余额不足");
        return null;
    }

    /** pageKey realAuth / bindBankCard, or the valid cards (type 1) and the Alipay account (type 2). */
    private Map<String, Object> payees(Account a) {
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        boolean card = a.cards.stream().anyMatch(c -> (int) c.get("status") == 1);
        data.put("pageKey", a.realName == null ? "realAuth" : card ? null : "bindBankCard");
        for (Map<String, Object> c : a.cards) {
            if ((int) c.get("status") != 1 || !card || a.realName == null) continue;
            String number = (String) c.get("bankNumber");
            list.add(Map.of("type", 1, "account", number, "accountName", c.get("bankName") + "(" + number.substring(number.length() - 4) + ")",
                    "accountIco", c.get("bankImg"), "defaultState", c.get("defaultState")));
        }
        if (a.alipay != null && data.get("pageKey") == null) {
            list.add(Map.of("type", 2, "account", a.alipay, "accountName", "支付宝(" + mask(a.alipay) + ")",
                    "accountIco", state.url + "/files/alipay.png", "defaultState", 0));
        }
        data.put("accounts", list);
        return data;
    }

    private Map<String, Object> payee(Account a, StubServer.Request r) {
        for (Object o : (List<?>) payees(a).get("accounts")) {
            Map<?, ?> p = (Map<?, ?>) o;
            if (String.valueOf(p.get("type")).equals(r.param("payeeType")) && p.get("account").equals(r.param("account"))) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) p;
                return m;
            }
        }
        return null;
    }

    private void bill(Account a, int type, double money, String accountInfo, String explain) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", nextId++);
        b.put("type", type);
        b.put("money", money);
        b.put("accountInfo", accountInfo);
        b.put("tradeExplain", explain);
        b.put("tradeTime", State.now());
        b.put("serialNum", "T" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + b.get("id"));
        a.bills.add(0, b);
    }

    /** A paged envelope: page ≥ 1, limit 1–50, isLastPage computed. */
    private static Object page(StubServer.Request r, List<?> rows) {
        int page, limit;
        try {
            page = Integer.parseInt(r.param("page"));
            limit = Integer.parseInt(r.param("limit"));
        } catch (NumberFormatException e) {
            return StubServer.fail(400, "分页参数错误");
        }
        if (page < 1 || limit < 1 || limit > 50) return StubServer.fail(400, "分页参数错误");
        int from = Math.min(rows.size(), (page - 1) * limit), to = Math.min(rows.size(), from + limit);
        Map<String, Object> answer = StubServer.ok("ok", new ArrayList<>(rows.subList(from, to)));
        answer.put("isLastPage", to >= rows.size());
        return answer;
    }

    private Map<String, Object> card(Account a, String bankId) {
        return a.cards.stream().filter(c -> String.valueOf(c.get("bankId")).equals(bankId)).findFirst().orElse(null);
    }


    private static int status(Packet p) {
        return p.used ? 2 : LocalDateTime.now().isAfter(p.start.plusDays(VALID_DAYS)) ? 3 : 1;
    }

    private static LocalDateTime currentShelf() {
        LocalDateTime now = LocalDateTime.now();
        return now.toLocalDate().atTime(now.getHour() / SESSION_HOURS * SESSION_HOURS, 0);
    }

    /** The next session's shelf time today, or "" when the next one is tomorrow. */
    private static String nextShelf(LocalDateTime shelf) {
        LocalDateTime next = shelf.plusHours(SESSION_HOURS);
        return next.toLocalDate().equals(shelf.toLocalDate()) ? next.format(State.TIME) : "";
    }

    private static int sessionId(LocalDateTime shelf) {
        return Integer.parseInt(shelf.format(DateTimeFormatter.BASIC_ISO_DATE)) * 10 + shelf.getHour() / SESSION_HOURS;
    }

    /** Yuan text to cents; -1 when it is not a positive amount with at most 2 decimals. */
    static long cents(String yuan) {
        if (yuan == null || !yuan.matches("\\d+(\\.\\d{1,2})?")) return -1;
        return new java.math.BigDecimal(yuan).movePointRight(2).longValueExact();
    }

    /** 138****5678 for a phone, abc***@x.com for a mail. */
    static String mask(String account) {
        int at = account.indexOf('@');
        return at < 0 ? account.substring(0, 3) + "****" + account.substring(7) : account.substring(0, Math.min(3, at)) + "***" + account.substring(at);
    }

    /** 18 characters, a real past birth date and the ISO 7064 MOD 11-2 check character. */
    static boolean isIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        try {
            if (LocalDate.parse(id.substring(6, 14), DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT))
                    .isAfter(LocalDate.now())) return false;
        } catch (DateTimeParseException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return Character.toUpperCase(id.charAt(17)) == "10X98765432".charAt(sum % 11);
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
