// Stand-in for the app's backend server: what the customer-service agents see of a user (api/user/kefuDesc).
package stubserver;

final class KefuApi {
    private KefuApi() {
    }

    static void register(StubServer server) {
        server.register("GET", "api/user/kefuDesc", r -> {
            State.User user = server.state.user(r.token);
            if (user == null) {
                return StubServer.loggedOut();
            }
            return StubServer.ok("ok", user.nickname + "，" + user.phone + "，" + (user.member ? "会员" : "非会员"));
        });
    }
}
