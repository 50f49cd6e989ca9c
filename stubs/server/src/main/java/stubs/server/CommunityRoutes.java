package stubs.server;

import static stubs.server.ApiServer.error;
import static stubs.server.ApiServer.map;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * STAND-IN routes: home, community lists, create/edit, membership (join/quit), bans, user blocks,
 * community and member info, community contents, search and notices.
 */
final class CommunityRoutes {

    private CommunityRoutes() {
    }

    static List<Object> metas(Store st, List<Store.Community> list, Store.User viewer) {
        return list.stream().map(c -> st.communityMeta(c, viewer)).collect(Collectors.toList());
    }

    /** Communities newest first, filtered by the viewer's relation: owned, joined (not owned), other. */
    static List<Store.Community> list(Store st, Store.User viewer, String which) {
        List<Store.Community> out = new ArrayList<>();
        for (Store.Community c : st.communities.values()) {
            int role = Store.role(c, viewer);
            boolean banned = viewer != null && c.banned.contains(viewer.userId);
            if (which.equals("my") ? role == Store.LEADER
                    : which.equals("joined") ? role == Store.NORMAL
                    : role == Store.NONE && !banned && c.type == 0) {
                out.add(0, c);
            }
        }
        return out;
    }

    static Map<String, Object> info(Store st, Store.Community c, Store.User viewer) {
        List<Store.Content> live = st.liveContents(x -> x.communityId == c.communityId);
        Store.Notice latest = st.notices.values().stream().filter(n -> !n.deleted && n.communityId == c.communityId)
                .reduce((a, b) -> b).orElse(null);
        long seen = viewer == null ? Long.MAX_VALUE : c.noticeSeen.getOrDefault(viewer.userId, 0L);
        return map("community", st.communityMeta(c, viewer),
                "communityModerator", st.userInfo(st.users.get(c.ownerId), viewer, c),
                "communityMemberList", st.members(c, viewer, 5),
                "joinEngageContent", live.isEmpty() ? null : st.contentMeta(live.get(0), viewer),
                "communityRecommendType", 0, "newNotice", latest != null && latest.noticeId > seen);
    }

    static Store.Community owned(Store st, long communityId, Store.User u) {
        Store.Community c = st.community(communityId);
        if (c.ownerId != u.userId) {
            throw error(403, "only the community leader may do this");
        }
        return c;
    }

    static void register(ApiServer server) {
        Store st = server.store;

        server.route("GET", "/api/v2/home", call -> {
            Store.Session s = call.session();
            Store.User u = call.viewer();
            long communities = call.q("communityListSize", 20), contents = call.q("contentListSize", 20);
            List<Store.Community> browse = list(st, u, "browse");
            List<Store.Content> discover = st.liveContents(c -> visible(st, c, u));
            List<Store.Community> hot = new ArrayList<>(st.communities.values());
            hot.sort(Comparator.comparingInt((Store.Community c) -> c.members.size()).reversed());
            List<Store.Community> shownBrowse = browse.stream().limit(communities).collect(Collectors.toList());
            List<Store.Content> shownContents = discover.stream().limit(contents).collect(Collectors.toList());
            // the communities the user belongs to: those they lead, then those they joined
            List<Store.Community> joined = list(st, u, "my");
            joined.addAll(list(st, u, "joined"));
            return map("joinedCommunityList", metas(st, joined, u),
                    "browseCommunityList", metas(st, shownBrowse, u), "myCommunityList", metas(st, list(st, u, "my"), u),
                    "hotCommunityList", metas(st, hot.stream().limit(communities).collect(Collectors.toList()), u),
                    "discoverContentList", shownContents.stream().map(c -> st.contentMeta(c, u)).collect(Collectors.toList()),
                    "lastCommunityId", shownBrowse.isEmpty() ? 0 : shownBrowse.get(shownBrowse.size() - 1).communityId,
                    "lastContentId", shownContents.isEmpty() ? 0 : shownContents.get(shownContents.size() - 1).contentId,
                    "allowMoreCommunityList", browse.size() > shownBrowse.size(),
                    "allowMoreContentList", discover.size() > shownContents.size(),
                    "bannerImagePath", null, "bannerUrl", null, "bannerTitle", null,
                    "totalCoinAmount", u == null ? 0 : u.coins,
                    "blockedCommunityCount", u == null ? 0 : st.communities.values().stream().filter(c -> c.banned.contains(u.userId)).count(),
                    "unreadNotificationCount", u == null ? 0 : st.notis.values().stream().filter(n -> n.userId == u.userId && !n.read).count(),
                    "needNpsPopup", u != null && !u.npsDone && u.views >= 5, "pushSetting", st.pushSetting(s),
                    "contentAllowSave", u == null || u.allowSave, "defaultProfileImage", u == null || u.profileImagePath.isEmpty(),
                    "followerCount", u == null ? 0 : u.followers.size(), "followingCount", u == null ? 0 : u.following.size(),
                    "upvoteCount", u == null ? 0 : st.upvotesOf(u));
        });
        server.route("GET", "/api/v1/community/home/list", call -> {
            Store.User u = call.viewer();
            Map<String, Object> page = Store.page(list(st, u, "browse"), call.q("fromSeq", 0), call.q("size", 20),
                    c -> c.communityId, c -> st.communityMeta(c, u), "browseCommunityList");
            page.put("joinedCommunityList", metas(st, list(st, u, "joined"), u));
            page.put("myCommunityList", metas(st, list(st, u, "my"), u));
            return page;
        });
        server.route("GET", "/api/v1/community/choose/list", call -> {
            Store.User u = call.user();
            List<Store.Community> mine = list(st, u, "my");
            mine.addAll(list(st, u, "joined"));
            return map("communityChooseList", metas(st, mine, u));
        });
        server.route("POST", "/api/v1/community", call -> {
            Store.User u = call.user();
            String name = call.text("communityName");
            if (st.communities.values().stream().anyMatch(c -> c.name.equalsIgnoreCase(name))) {
                throw error(400, "a community with this name exists");
            }
            Store.Community c = new Store.Community();
            c.communityId = st.id();
            c.ownerId = u.userId;
            c.createdAt = System.currentTimeMillis();
            c.members.put(u.userId, st.id());
            st.communities.put(c.communityId, c);
            edit(call, c, name);
            return map("community", st.communityMeta(c, u));
        });
        server.route("PUT", "/api/v1/community", call -> {
            Store.User u = call.user();
            Store.Community c = owned(st, call.num("communityId"), u);
            String name = call.text("communityName");
            if (st.communities.values().stream().anyMatch(o -> o != c && o.name.equalsIgnoreCase(name))) {
                throw error(400, "a community with this name exists");
            }
            edit(call, c, name);
            return map("community", st.communityMeta(c, u));
        });
        server.route("POST", "/api/v1/community/join", call -> {
            Store.User u = call.user();
            Store.Community c = st.community(call.num("communityId"));
            if (c.banned.contains(u.userId)) {
                throw error(647, "You can't join this community.");
            }
            c.members.putIfAbsent(u.userId, st.id());
            return info(st, c, u);
        });
        server.route("POST", "/api/v1/community/quit", call -> {
            Store.User u = call.user();
            Store.Community c = st.community(call.num("communityId"));
            if (c.ownerId == u.userId) {
                throw error(400, "the leader can't quit the community");
            }
            c.members.remove(u.userId);
            return info(st, c, u);
        });
        server.route("POST", "/api/v1/community/user/block", call -> {
            Store.User u = call.user();
            Store.User target = st.user(call.num("userId"));
            if (target == u) {
                throw error(400, "you can't block yourself");
            }
            if (call.num("blockActionType") == 0) {
                u.blocking.add(target.userId);
                u.following.remove(target.userId);
                target.followers.remove(u.userId);
                target.following.remove(u.userId);
                u.followers.remove(target.userId);
            } else {
                u.blocking.remove(target.userId);
            }
            return map("blockStatus", Store.blockStatus(u, target));
        });
        server.route("POST", "/api/v1/community/user/ban", call -> {
            Store.User u = call.user();
            Store.Community c = owned(st, call.num("communityId"), u);
            long target = st.user(call.num("userId")).userId;
            if (target == u.userId) {
                throw error(400, "the leader can't be banned");
            }
            c.members.remove(target);
            c.banned.add(target);
            return map("communityId", c.communityId, "userId", target, "communityBlocked", true);
        });
        server.route("GET", "/api/v1/community/info", call -> {
            Store.User u = call.viewer();
            return info(st, st.community(call.q("communityId")), u);
        });
        server.route("GET", "/api/v1/community/user/info", call -> {
            Store.User u = call.viewer();
            Store.User target = st.user(call.q("userId"));
            long communityId = call.q("communityId", 0);
            Store.Community c = communityId == 0 ? null : st.community(communityId);
            Map<String, Object> page = Store.page(st.liveContents(x -> x.userId == target.userId && (c == null || x.communityId == c.communityId)),
                    0, 20, x -> x.contentId, x -> st.contentMeta(x, u), "contentList");
            page.put("communityUser", st.userInfo(target, u, c));
            page.put("community", c == null ? null : st.communityMeta(c, u));
            return page;
        });
        server.route("GET", "/api/v1/community/member/list", call -> {
            Store.User u = call.viewer();
            Store.Community c = st.community(call.q("communityId"));
            return Store.page(Store.newestFirst(c.members), call.q("fromSeq", 0), call.q("size", 20), Map.Entry::getValue,
                    e -> st.userInfo(st.users.get(e.getKey()), u, c), "communityUserList");
        });
        server.route("GET", "/api/v2/community/user/content/list", call -> {
            Store.User u = call.viewer();
            long userId = st.user(call.q("userId")).userId;
            long communityId = call.q("communityId", 0);
            return Store.page(st.liveContents(x -> x.userId == userId && (communityId == 0 || x.communityId == communityId)),
                    call.q("fromSeq", 0), call.q("size", 20), x -> x.contentId, x -> st.contentMeta(x, u), "contentList");
        });
        server.route("GET", "/api/v2/community/content/list", call -> {
            Store.User u = call.viewer();
            Store.Community c = st.community(call.q("communityId"));
            long type = call.q("contentListType", 0);
            Map<String, Object> page = Store.page(st.liveContents(x -> x.communityId == c.communityId && (type != 1 || x.popular) && visible(st, x, u)),
                    call.q("fromSeq", 0), call.q("size", 20), x -> x.contentId, x -> st.contentMeta(x, u), "contentList");
            page.put("contentListType", type);
            return page;
        });
        server.route("POST", "/api/v1/community/search", call -> {
            Store.User u = call.viewer();
            String keyword = call.text("keyword").toLowerCase();
            List<Store.Community> found = st.communities.values().stream()
                    .filter(c -> c.name.toLowerCase().contains(keyword)).collect(Collectors.toList());
            java.util.Collections.reverse(found);
            long size = call.body().has("size") ? call.num("size") : 30;
            long from = call.body().has("fromSeq") ? call.num("fromSeq") : 0;
            return Store.page(found, from, size, c -> c.communityId, c -> st.communityMeta(c, u), "communityList");
        });

        server.route("GET", "/api/v1/notice/list", call -> {
            Store.User u = call.viewer();
            Store.Community c = st.community(call.q("communityId"));
            List<Store.Notice> list = st.notices.values().stream().filter(n -> !n.deleted && n.communityId == c.communityId)
                    .collect(Collectors.toList());
            java.util.Collections.reverse(list);
            if (u != null && !list.isEmpty()) {
                c.noticeSeen.put(u.userId, list.get(0).noticeId);
            }
            return Store.page(list, call.q("lastSeq", 0), call.q("size", 20), n -> n.noticeId, n -> st.noticeMeta(n, u), "noticeList");
        });
        server.route("POST", "/api/v1/notice", call -> {
            Store.User u = call.user();
            Store.Community c = owned(st, call.num("communityId"), u);
            Store.Notice n = new Store.Notice();
            n.noticeId = st.id();
            n.communityId = c.communityId;
            n.userId = u.userId;
            n.content = call.text("noticeContent");
            n.createdAt = System.currentTimeMillis();
            st.notices.put(n.noticeId, n);
            for (long member : c.members.keySet()) {
                st.notify(member, u, 6, "New notice in " + c.name, "ventiapp://community/c/" + c.communityId + "/notice/" + n.noticeId, c.roundLogo);
            }
            return map("notice", st.noticeMeta(n, u));
        });
        server.route("PUT", "/api/v1/notice", call -> {
            Store.User u = call.user();
            Store.Notice n = notice(st, call.num("noticeId"), u);
            n.content = call.text("noticeContent");
            return map("notice", st.noticeMeta(n, u));
        });
        server.route("DELETE", "/api/v1/notice", call -> {
            Store.Notice n = notice(st, call.q("noticeId"), call.user());
            n.deleted = true;
            return map("noticeId", n.noticeId);
        });
    }

    private static Store.Notice notice(Store st, long noticeId, Store.User u) {
        Store.Notice n = st.notices.get(noticeId);
        if (n == null || n.deleted) {
            throw error(404, "no such notice");
        }
        owned(st, n.communityId, u);
        return n;
    }

    /** Not from a community the viewer is banned from, nor from a user blocking or blocked by the viewer. */
    static boolean visible(Store st, Store.Content c, Store.User viewer) {
        if (viewer == null) {
            return true;
        }
        return !st.communities.get(c.communityId).banned.contains(viewer.userId)
                && Store.blockStatus(viewer, st.users.get(c.userId)) == 0;
    }

    private static void edit(ApiServer.Call call, Store.Community c, String name) {
        c.name = name;
        c.type = (int) call.num("communityType");
        String description = call.str("description");
        c.description = description == null ? "" : description;
        String logo = call.str("roundLogoImagePath"), background = call.str("backgroundImagePath");
        c.roundLogo = logo == null ? "" : logo;
        c.background = background == null ? "" : background;
        c.cover = c.background;
    }
}
