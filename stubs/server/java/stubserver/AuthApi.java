// Stand-in for the app's backend server: the loan material endpoints of the "/auth/*" screens (identity with the
// face check, basic info with contacts, job info, the step status and the application), kept per user.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps each user's loan material in memory per server, keyed by phone, and serves it through
 * routes that register() adds; every route first turns the request token into a user via withUser
 * and answers loggedOut when there is none. Identity builds in order: ocridcard needs realName and
 * idCard already set and stores one photo as the front side, the next as the back, and a further
 * one starts the pair again; getBizToken needs both sides and issues a token that one verify call
 * uses up to store the face photo. saveBasic and saveOccup stop at the first failing field and
 * replace the record whole, keeping its id, and apply then succeeds once.
 */
public final class AuthApi {

    /** What a user has handed in for the loan application. */
    public static final class Material {
        /** The verified real name and ID number the ID-card photos are read against; null until known. */
        public String realName;
        public String idCard;
        public String idcardSideU;
        public String idcardSideD;
        public String imageBest;
        String bizToken;
        public Map<String, Object> basic;
        public Map<String, Object> occup;
        public boolean applied;

        boolean identityDone() {
            return idcardSideU != null && idcardSideD != null && imageBest != null;
        }
    }

    private static final Map<StubServer, AuthApi> APIS = new ConcurrentHashMap<>();
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final StubServer server;
    /** phone -> material */
    private final Map<String, Material> materials = new ConcurrentHashMap<>();
    private int lastId;

    private AuthApi(StubServer server) {
        this.server = server;
    }

    /** The material of a phone on that server (made empty on first use). */
    public static Material material(StubServer server, String phone) {
        return APIS.get(server).materials.computeIfAbsent(phone, p -> new Material());
    }

    static void register(StubServer s) {
        AuthApi api = new AuthApi(s);
        APIS.put(s, api);
        s.register("GET", "api/material/finishStatus", r -> api.withUser(r, (phone, m) -> StubServer.ok("ok", List.of(
                step(m.identityDone(), "身份信息"), step(m.basic != null, "基本信息"), step(m.occup != null, "职业信息")))));
        s.register("GET", "api/material/apply", r -> api.withUser(r, (phone, m) -> {
            if (!m.identityDone() || m.basic == null || m.occup == null) return StubServer.fail(400, "请先完成全部资料认证");
            if (m.applied) return StubServer.fail(400, "您的申请正在审核中，请勿重复提交");
            m.applied = true;
            return StubServer.ok("提交成功，请等待审核", null);
        }));
        s.register("GET", "api/material/identity", r -> api.withUser(r, (phone, m) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("realName", m.realName);
            data.put("idCard", m.idCard);
            data.put("idcardSideU", m.idcardSideU);
            data.put("idcardSideD", m.idcardSideD);
            data.put("imageBest", m.imageBest);
            return StubServer.ok("ok", data);
        }));
        s.register("GET", "api/material/basic", r -> api.withUser(r, (phone, m) -> StubServer.ok("ok", m.basic)));
        s.register("POST", "api/material/saveBasic", r -> api.withUser(r, (phone, m) -> api.saveBasic(r, phone, m)));
        s.register("GET", "api/material/occup", r -> api.withUser(r, (phone, m) -> StubServer.ok("ok", m.occup)));
        s.register("POST", "api/material/saveOccup", r -> api.withUser(r, (phone, m) -> api.saveOccup(r, m)));
        s.register("POST", "api/faceid/ocridcard", r -> api.withUser(r, (phone, m) -> {
            byte[] photo = parts(r).get("file");
            if (!isImage(photo)) return StubServer.fail(400, "请上传身份证照片");
            // Nothing can read a card offline: a photo is taken as the user's card only when the
            // verified identity it must show is known.
            if (m.realName == null || m.idCard == null) return StubServer.fail(400, "身份证识别失败，请先完成实名认证");
            if (m.idcardSideU == null || m.idcardSideD != null) {
                m.idcardSideU = api.file(photo);
                m.idcardSideD = null;
                m.imageBest = null;
            } else {
                m.idcardSideD = api.file(photo);
            }
            return StubServer.ok("识别成功", Map.of("name", m.realName, "idcard", m.idCard));
        }));
        s.register("POST", "api/faceid/getBizToken", r -> api.withUser(r, (phone, m) -> {
            if (!isImage(parts(r).get("images"))) return StubServer.fail(400, "请上传人像照片");
            if (m.idcardSideU == null || m.idcardSideD == null) return StubServer.fail(400, "请先上传身份证正反面");
            m.bizToken = UUID.randomUUID().toString().replace("-", "");
            return StubServer.ok("ok", m.bizToken);
        }));
        s.register("POST", "api/faceid/verify", r -> api.withUser(r, (phone, m) -> {
            Map<String, byte[]> parts = parts(r);
            byte[] token = parts.get("bizToken");
            byte[] file = parts.get("file");
            if (m.bizToken == null || token == null || !m.bizToken.equals(new String(token, StandardCharsets.UTF_8))) {
                return StubServer.fail(400, "人脸识别已失效，请重新识别");
            }
            if (file == null || file.length == 0) return StubServer.fail(400, "请上传人脸照片");
            m.bizToken = null;
            m.imageBest = api.file(file);
            return StubServer.ok("人脸识别成功", m.imageBest);
        }));
    }

    private interface UserRoute {
        Object handle(String phone, Material m) throws Exception;
    }

    private Object withUser(StubServer.Request r, UserRoute route) throws Exception {
        State.User user = server.state.user(r.token);
        return user == null ? StubServer.loggedOut() : route.handle(user.phone, material(server, user.phone));
    }

    private static Map<String, Object> step(boolean done, String name) {
        return Map.of("finishStatus", done, "name", name);
    }

    private synchronized int nextId() {
        return ++lastId;
    }

    /** Keeps a received photo and serves it back at the URL returned. */
    private String file(byte[] content) {
        String path = "files/auth/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        server.register("GET", path, get -> content);
        return server.url() + "/" + path;
    }

    private Object saveBasic(StubServer.Request r, String phone, Material m) {
        Map<String, Object> basic = new LinkedHashMap<>();
        String error = checkId(r, m.basic);
        if (error == null) error = code(r, "educate", basic, "请选择最高学历", 10, 20, 30, 40, 50, 60, 70, 80, 90);
        if (error == null) error = code(r, "marriage", basic, "请选择婚姻状况", 0, 1, 2, 3);
        if (error == null) error = code(r, "liveType", basic, "请选择居住情况", 1, 2, 3, 4);
        if (error == null) error = text(r, "address", basic, "请选择家庭住址");
        if (error == null) error = text(r, "addressDetail", basic, "请填写详细地址");
        if (error == null) error = text(r, "linkName", basic, "请填写联系人姓名");
        if (error == null) error = contactPhone(r, "linkPhone", basic, phone);
        if (error == null) error = code(r, "linkType", basic, "请选择与本人关系", 1, 2, 3, 4, 5);
        if (error == null) error = text(r, "linkName2", basic, "请填写联系人姓名");
        if (error == null) error = contactPhone(r, "linkPhone2", basic, phone);
        if (error == null) error = code(r, "linkType2", basic, "请选择与本人关系", 1, 2, 3, 4);
        if (error != null) return StubServer.fail(400, error);
        basic.put("id", m.basic == null ? nextId() : m.basic.get("id"));
        m.basic = basic;
        return StubServer.ok("保存成功", null);
    }

    private Object saveOccup(StubServer.Request r, Material m) {
        Map<String, Object> occup = new LinkedHashMap<>();
        String error = checkId(r, m.occup);
        if (error == null) error = text(r, "occupName", occup, "请输入单位名称");
        if (error == null) error = text(r, "occupPhone", occup, "请输入单位电话");
        if (error == null && !((String) occup.get("occupPhone")).matches("[0-9-]{7,20}")) error = "单位电话格式不正确";
        if (error == null) error = text(r, "date", occup, "请选择入职时间");
        if (error == null) error = pastDate((String) occup.get("date"));
        if (error == null) error = text(r, "occupAddress", occup, "请选择单位地址");
        if (error == null) error = text(r, "addressDetail", occup, "请输入详细地址");
        if (error == null) error = code(r, "payDay", occup, "请选择发薪日", range(1, 31));
        if (error != null) return StubServer.fail(400, error);
        occup.put("id", m.occup == null ? nextId() : m.occup.get("id"));
        m.occup = occup;
        return StubServer.ok("保存成功", null);
    }

    /** An id sent must be the one of the user's own record. */
    private static String checkId(StubServer.Request r, Map<String, Object> record) {
        String id = r.param("id");
        return id == null || record != null && id.equals(String.valueOf(record.get("id"))) ? null : "资料不存在";
    }

    private static String text(StubServer.Request r, String name, Map<String, Object> into, String error) {
        String value = r.param(name);
        if (value == null || value.trim().isEmpty()) return error;
        into.put(name, value.trim());
        return null;
    }

    private static String code(StubServer.Request r, String name, Map<String, Object> into, String error, int... allowed) {
        try {
            int value = Integer.parseInt(String.valueOf(r.param(name)));
            if (Arrays.stream(allowed).noneMatch(a -> a == value)) return error;
            into.put(name, value);
            return null;
        } catch (NumberFormatException e) {
            return error;
        }
    }

    private static String contactPhone(StubServer.Request r, String name, Map<String, Object> into, String own) {
        String error = text(r, name, into, "请填写联系人手机号");
        if (error != null) return error;
        String phone = (String) into.get(name);
        if (!MOBILE.matcher(phone).matches()) return "联系人手机号格式不正确";
        return phone.equals(own) ? "联系人手机号不能是本人手机号" : null;
    }

    private static String pastDate(String date) {
        try {
            return LocalDate.parse(date).isAfter(LocalDate.now()) ? "入职时间不能晚于今天" : null;
        } catch (DateTimeParseException e) {
            return "入职时间格式不正确";
        }
    }

    private static int[] range(int from, int to) {
        int[] values = new int[to - from + 1];
        Arrays.setAll(values, i -> from + i);
        return values;
    }

    private static boolean isImage(byte[] b) {
        return b != null && b.length > 4 && ((b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8
                || (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G');
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> parts(StubServer.Request r) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = r.headers.getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return parts;
        // ISO-8859-1 maps each byte to one char and back, so binary parts survive.
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + type.substring(at + 9).replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
