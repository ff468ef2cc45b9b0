// Stand-in for the app's upload server (upload_config.uploadServer): keeps each uploaded file in memory under
// /files/<name> and serves it back there, below upload_config.domain; and api/user/updateInfo, which takes
// such a file as the user's avatar. Also serves the files that the config and the data name (the update package,
// placeholder images: one solid colour each), kept beside this code in stubs/server/files.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UploadApi {
    private static final int MAX_SIZE = 10 << 20;
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** path ("/files/x.jpg") -> content, per server. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final String domain;

    private UploadApi(String domain) {
        this.domain = domain;
    }

    static void register(StubServer s) {
        UploadApi api = new UploadApi(s.url());
        for (String name : new java.io.File(java.net.URI.create(UploadApi.class.getResource("files").toString())).list()) {
            s.register("GET", "/files/" + name, get -> shipped(name));
        }
        s.register("POST", "upload", r -> {
            Map.Entry<String, byte[]> part = api.filePart(r);
            byte[] file = part == null ? null : part.getValue();
            if (file == null || file.length == 0) return answer("FAIL", "请选择要上传的文件", null);
            if (file.length > MAX_SIZE) return answer("FAIL", "文件不能超过10M", null);
            String path = "/files/" + UUID.randomUUID().toString().replace("-", "") + part.getKey();
            api.files.put(path, file);
            s.register("GET", path, get -> file);
            return answer("SUCCESS", "上传成功", List.of(path));
        });
        // The avatar: only a file this server stored.
        s.register("POST", "api/user/updateInfo", r -> {
            State.User user = s.state.user(r.token);
            if (user == null) return StubServer.loggedOut();
            if (!api.stored(r.param("headimgurl"))) return StubServer.fail(400, "头像地址无效，请重新上传");
            user.headimgurl = r.param("headimgurl");
            return StubServer.ok("修改成功", null);
        });
    }

    /** A file from stubs/server/files, which the build puts on the class path under stubserver/files. */
    private static byte[] shipped(String name) throws java.io.IOException {
        try (java.io.InputStream in = UploadApi.class.getResourceAsStream("files/" + name)) {
            return in.readAllBytes();
        }
    }

    /** Whether the URL is a file this server stored (upload_config.domain + a returned path). */
    boolean stored(String url) {
        return url != null && url.startsWith(domain) && files.containsKey(url.substring(domain.length()));
    }

    /** The multipart part named "file" as (its file name's extension, its content), or null. */
    private Map.Entry<String, byte[]> filePart(StubServer.Request r) {
        String type = r.headers.getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return null;
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + type.substring(at + 9).replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            Matcher m = FILE_NAME.matcher(part.substring(0, head));
            String ext = m.find() ? m.group(1).replaceAll(".*(\\.[A-Za-z0-9]+)$|.*", "$1").toLowerCase() : "";
            return Map.entry(ext, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return null;
    }

    private static Map<String, Object> answer(String codeEnum, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("codeEnum", codeEnum);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }
}
