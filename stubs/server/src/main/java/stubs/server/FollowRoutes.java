package stubs.server;

import static stubs.server.ApiServer.error;
import static stubs.server.ApiServer.map;

import java.util.Map;

/** STAND-IN routes: follow, unfollow, remove a follower, follow status and the two follow lists. */
final class FollowRoutes {

    private FollowRoutes() {
    }

    static Object list(Store st, ApiServer.Call call, boolean following) {
        Store.User viewer = call.viewer();
        Store.User u = st.user(call.q("userId"));
        Map<Long, Long> edges = following ? u.following : u.followers;
        Map<String, Object> page = Store.page(Store.newestFirst(edges), call.q("fromSeq", 0), call.q("size", 20), Map.Entry::getValue, e -> {
            Map<String, Object> info = st.userInfo(st.users.get(e.getKey()), viewer, null);
            info.keySet().removeIf(k -> k.startsWith("community"));
            return info;
        }, "userList");
        return map("followCount", edges.size(), "followUserList", page);
    }

    static void register(ApiServer server) {
        Store st = server.store;

        server.route("POST", "/api/v1/follow", call -> {
            Store.User u = call.user();
            Store.User target = st.user(call.num("targetUserId"));
            if (target == u) {
                throw error(400, "you can't follow yourself");
            }
            if (Store.blockStatus(u, target) != 0) {
                throw error(403, "blocked users can't be followed");
            }
            if (!u.following.containsKey(target.userId)) {
                long seq = st.id();
                u.following.put(target.userId, seq);
                target.followers.put(u.userId, seq);
                st.notify(target.userId, u, 7, u.nickname + " started following you", "ventiapp://user/profile/" + u.userId, null);
            }
            return map("followStatus", Store.followStatus(u, target));
        });
        server.route("DELETE", "/api/v1/follow/following", call -> {
            Store.User u = call.user();
            Store.User target = st.user(call.q("targetUserId"));
            u.following.remove(target.userId);
            target.followers.remove(u.userId);
            return map("followStatus", Store.followStatus(u, target));
        });
        server.route("DELETE", "/api/v1/follow/follower", call -> {
            Store.User u = call.user();
            Store.User target = st.user(call.q("targetUserId"));
            u.followers.remove(target.userId);
            target.following.remove(u.userId);
            return map("followStatus", Store.followStatus(u, target));
        });
        server.route("GET", "/api/v1/follow/status", call -> map("followStatus", Store.followStatus(call.viewer(), st.user(call.q("targetUserId")))));
        server.route("GET", "/api/v1/follow/following/user/list", call -> list(st, call, true));
        server.route("GET", "/api/v1/follow/follower/user/list", call -> list(st, call, false));
    }
}
