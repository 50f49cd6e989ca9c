package stubs.server;

import static stubs.server.ApiServer.error;
import static stubs.server.ApiServer.map;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * STAND-IN routes: app, guest and refresh tokens, ready, e-mail login codes, login, logout, leave,
 * the user's own profile, coins, push and save settings, NPS, notifications and the monitor report.
 */
final class AuthRoutes {

    static final String NICKNAME_RULE = "^[^\\s]+$";
    static final String NICKNAME_LENGTH_RULE = "^.{2,20}$";
    static final String USERNAME_RULE = "^[a-z0-9._]{3,20}$";

    private AuthRoutes() {
    }

    static Map<String, Object> tokenResp(Store.Session s) {
        return map("appToken", s.appToken, "authToken", Store.authToken(s), "guestId", s.guestId,
                "userId", s.userId, "userType", s.userType());
    }

    static void register(ApiServer server) {
        Store st = server.store;

        server.route("POST", "/api/v1/app/token", call -> {
            Store.App app = new Store.App();
            app.appToken = "app-" + st.secret();
            app.guestId = st.id();
            app.deviceId = call.str("deviceId");
            app.pushToken = call.str("pushToken");
            st.apps.put(app.appToken, app);
            return tokenResp(st.newSession(0, app.guestId, app.appToken));
        });
        server.route("POST", "/api/v1/app/guest/authtoken", call -> {
            Store.App app = st.apps.get(call.text("appToken"));
            if (app == null) {
                throw error(400, "unknown app token");
            }
            return tokenResp(st.newSession(0, app.guestId, app.appToken));
        });
        server.route("POST", "/api/v1/app/refresh/authtoken", call -> {
            String refresh = call.text("refreshToken");
            Store.Session old = st.sessions.values().stream().filter(s -> refresh.equals(s.refreshToken)).findFirst()
                    .orElseThrow(() -> error(621, "unknown refresh token"));
            st.sessions.remove(old.token);
            return map("authToken", Store.authToken(st.newSession(old.userId, old.guestId, old.appToken)));
        });
        server.route("POST", "/api/v1/ready", call -> {
            Store.Session s = call.session();
            Store.User u = call.viewer();
            if (call.str("pushToken") != null && st.apps.containsKey(s.appToken)) {
                st.apps.get(s.appToken).pushToken = call.str("pushToken");
            }
            return map("authToken", Store.authToken(s), "nicknameLengthRuleRegex", NICKNAME_LENGTH_RULE,
                    "nicknameRuleRegex", NICKNAME_RULE,
                    "update", map("enforce", false, "message", "", "minimumVersion", "0.0.0", "title", "", "url", ""),
                    "userType", s.userType(), "userNickname", u == null ? "" : u.nickname);
        });

        server.route("POST", "/api/v1/user/login/generate/code", call -> {
            String email = call.text("email").toLowerCase();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw error(400, "not an e-mail address");
            }
            Store.Mail mail = new Store.Mail();
            mail.code = st.loginCode();
            mail.expireAt = System.currentTimeMillis() + 10 * 60 * 1000;
            mail.link = "ventiapp://user/login?email=" + URLEncoder.encode(email, StandardCharsets.UTF_8)
                    + "&loginCode=" + mail.code + "&expireAt=" + mail.expireAt;
            st.mails.put(email, mail);
            return map("email", email, "expireAt", mail.expireAt);
        });
        server.route("POST", "/api/v1/user/login", call -> {
            String email = call.text("email").toLowerCase();
            Store.Mail mail = st.mails.get(email);
            if (mail == null || !mail.code.equals(call.text("loginCode")) || mail.expireAt < System.currentTimeMillis()) {
                throw error(649, "The login code is wrong or has expired.");
            }
            st.mails.remove(email);
            Store.User u = st.users.values().stream().filter(x -> !x.left && email.equals(x.email)).findFirst().orElse(null);
            return login(st, call, u, email, null);
        });
        server.route("POST", "/api/v1/user/login/social", call -> {
            String social = call.text("loginType") + ":" + call.text("snsId");
            Store.User u = st.users.values().stream().filter(x -> !x.left && social.equals(x.social)).findFirst().orElse(null);
            return login(st, call, u, call.str("email"), social);
        });
        server.route("POST", "/api/v1/user/logout", call -> {
            Store.Session s = call.session();
            call.user();
            st.sessions.remove(s.token);
            Store.Session guest = st.guestSessionFor(s);
            return map("authToken", Store.authToken(guest), "guestId", guest.guestId, "userType", Store.GUEST);
        });
        server.route("DELETE", "/api/v1/user/leave", call -> {
            Store.Session s = call.session();
            Store.User u = call.user();
            u.left = true;
            st.communities.values().forEach(c -> c.members.remove(u.userId));
            st.sessions.remove(s.token);
            Store.Session guest = st.guestSessionFor(s);
            return map("authToken", Store.authToken(guest), "guestId", guest.guestId);
        });

        server.route("GET", "/api/v2/user/my", call -> {
            Store.User u = call.user();
            List<Store.Content> mine = st.liveContents(c -> c.userId == u.userId);
            return map("contentList", mine.stream().limit(20).map(c -> st.contentMeta(c, u)).collect(Collectors.toList()),
                    "myCommunityList", st.communities.values().stream().filter(c -> c.ownerId == u.userId)
                            .map(c -> st.communityMeta(c, u)).collect(Collectors.toList()),
                    "myContentCount", mine.size(), "nickname", u.nickname, "contentAllowSave", u.allowSave,
                    "username", u.username, "userProfileImagePath", u.profileImagePath, "userBio", u.bio,
                    "defaultProfile", u.profileImagePath.isEmpty(), "followerCount", u.followers.size(),
                    "followingCount", u.following.size(), "upvoteCount", st.upvotesOf(u), "contentCount", mine.size());
        });
        ApiServer.Route profile = call -> map("userProfileImagePath", call.user().profileImagePath);
        server.route("GET", "/api/v1/user/profile", profile);
        server.route("DELETE", "/api/v1/user/profile", call -> {
            // delete photo: the user goes back to the default profile image
            call.user().profileImagePath = "";
            return map("userProfileImagePath", "");
        });
        server.route("PUT", "/api/v1/user/profile", call -> {
            Store.User u = call.user();
            u.profileImagePath = call.text("userProfileImagePath");
            return map("userProfileImagePath", u.profileImagePath);
        });
        server.route("POST", "/api/v1/user/nickname/verification", call -> verify(nicknameProblem(st, call.user(), call.str("nickname"))));
        server.route("POST", "/api/v1/user/username/verification", call -> verify(usernameProblem(st, call.user(), call.str("username"))));
        server.route("PUT", "/api/v1/user/nickname", call -> {
            Store.User u = call.user();
            String problem = nicknameProblem(st, u, call.str("nickname"));
            if (problem != null) {
                throw error(400, problem);
            }
            u.nickname = call.text("nickname");
            return map("nickname", u.nickname);
        });
        server.route("PUT", "/api/v1/user/username", call -> {
            Store.User u = call.user();
            String problem = usernameProblem(st, u, call.str("username"));
            if (problem != null) {
                throw error(400, problem);
            }
            u.username = call.text("username");
            return map("username", u.username);
        });
        server.route("PUT", "/api/v1/user/bio", call -> {
            Store.User u = call.user();
            String bio = call.str("bio");
            u.bio = bio == null ? "" : bio.trim();
            return map("bio", u.bio);
        });
        server.route("GET", "/api/v2/user/my/content/list", call -> {
            Store.User u = call.user();
            return Store.page(st.liveContents(c -> c.userId == u.userId), call.q("fromSeq", 0), call.q("size", 20),
                    c -> c.contentId, c -> st.contentMeta(c, u), "contentList");
        });
        server.route("GET", "/api/v1/user/coin/transaction/history", call -> {
            Store.User u = call.user();
            Map<String, Object> page = Store.page(u.coinHistory, call.q("fromSeq", 0), call.q("size", 20),
                    t -> (Long) t.get("transactionId"), t -> t, "coinTransactionList");
            page.put("coinAmount", u.coins);
            return page;
        });
        server.route("POST", "/api/v1/user/coin/withdraw", call -> {
            Store.User u = call.user();
            long amount = call.num("amount");
            String phone = call.text("phoneNumber");
            if (amount <= 0 || amount > u.coins) {
                throw error(400, "not enough coins");
            }
            st.coin(u, (int) -amount, 1, "withdraw", phone);
            return map("coinAmount", u.coins);
        });

        server.route("GET", "/api/v1/setting/push", call -> st.pushSetting(call.session()));
        server.route("PUT", "/api/v1/setting/push", call -> {
            Map<String, Object> setting = st.pushSetting(call.session());
            for (String key : setting.keySet()) {
                if (call.body().has(key)) {
                    setting.put(key, call.body().get(key).getAsBoolean());
                }
            }
            return setting;
        });
        server.route("PUT", "/api/v1/setting/content/save", call -> {
            Store.User u = call.user();
            if (!call.body().has("allowSave")) {
                throw error(400, "allowSave is required");
            }
            u.allowSave = call.body().get("allowSave").getAsBoolean();
            return map("allowSave", u.allowSave);
        });
        server.route("POST", "/api/nps", call -> {
            Store.Session s = call.session();
            long score = call.num("score");
            if (score < 0 || score > 10) {
                throw error(400, "score must be 0 to 10");
            }
            st.npsAnswers.add(map("userId", s.userId, "guestId", s.guestId, "score", score, "reason", call.str("reason")));
            if (call.viewer() != null) {
                call.viewer().npsDone = true;
            }
            return map("count", st.npsAnswers.size());
        });
        server.route("GET", "/api/v1/notification/list", call -> {
            Store.User u = call.user();
            List<Store.Noti> mine = st.notis.values().stream().filter(n -> n.userId == u.userId).collect(Collectors.toList());
            java.util.Collections.reverse(mine);
            Map<String, Object> page = Store.page(mine, call.q("fromSeq", 0), call.q("size", 20), n -> n.notificationId,
                    n -> map("notificationId", n.notificationId, "notificationType", n.type, "read", n.read,
                            "appScheme", n.appScheme, "bodyMessage", n.bodyMessage, "footer", "",
                            "highlightTextList", n.highlight, "thumbnailImagePath", n.thumbnailImagePath,
                            "profileImagePath", n.profileImagePath, "profileAppScheme", n.profileAppScheme,
                            "createdAt", n.createdAt), "notificationList");
            // listed ones count as read from now on
            for (Object o : (List<?>) page.get("notificationList")) {
                st.notis.get((Long) ((Map<?, ?>) o).get("notificationId")).read = true;
            }
            return page;
        });
        server.route("POST", "/api/v1/monitor/error/video/encoding", call -> {
            call.session();
            st.videoErrors.add(call.text("videoPath"));
            return map("count", st.videoErrors.size());
        });
    }

    /** Logs in as u (made when null), on the app of the caller's session if it sent one. */
    private static Object login(Store st, ApiServer.Call call, Store.User u, String email, String social) {
        Store.Session from = call.optSession();
        boolean newUser = u == null;
        if (newUser) {
            u = new Store.User();
            u.userId = st.id();
            u.email = email;
            u.social = social;
            u.nickname = "user" + u.userId;
            u.username = "user" + u.userId;
            u.bio = "";
            st.users.put(u.userId, u);
        }
        Store.Session s = st.newSession(u.userId, from == null ? 0 : from.guestId, from == null ? null : from.appToken);
        Store.User me = u;
        return map("newUser", newUser, "userId", u.userId, "authToken", Store.authToken(s), "userType", Store.USER,
                "nickname", u.nickname, "username", u.username,
                "myCommunityList", st.communities.values().stream().filter(c -> c.ownerId == me.userId)
                        .map(c -> st.communityMeta(c, me)).collect(Collectors.toList()));
    }

    private static Object verify(String problem) {
        return map("resultType", problem == null ? 0 : 1, "resultMessage", problem == null ? "" : problem);
    }

    static String nicknameProblem(Store st, Store.User me, String nickname) {
        if (nickname == null || !nickname.matches(NICKNAME_LENGTH_RULE) || !nickname.matches(NICKNAME_RULE)) {
            return "Nicknames are 2 to 20 characters without spaces.";
        }
        boolean taken = st.users.values().stream().anyMatch(x -> x != me && !x.left && nickname.equals(x.nickname));
        return taken ? "This nickname is already taken." : null;
    }

    static String usernameProblem(Store st, Store.User me, String username) {
        if (username == null || !username.matches(USERNAME_RULE)) {
            return "User names are 3 to 20 of a-z, 0-9, '.' and '_'.";
        }
        boolean taken = st.users.values().stream().anyMatch(x -> x != me && !x.left && username.equals(x.username));
        return taken ? "This user name is already taken." : null;
    }
}
