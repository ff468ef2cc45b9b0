// Stand-in for the app's backend server: the configuration endpoint (api/appConfigInfo).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ConfigApi {
    private ConfigApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.register("GET", "api/appConfigInfo", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            String keys = r.param("keys");
            for (String key : keys == null ? new String[0] : keys.split(",")) {
                State.ConfigEntry e = state.config.get(key.trim());
                if (e == null) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", e.id);
                item.put("appId", State.APP_ID);
                item.put("title", e.title);
                item.put("confKey", key.trim());
                item.put("confValue", e.value);
                item.put("remark", "");
                item.put("createTime", e.createTime);
                item.put("updateTime", e.updateTime);
                data.add(item);
            }
            return StubServer.ok("ok", data);
        });
    }
}
