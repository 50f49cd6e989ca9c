package stubs.server;

import static stubs.server.ApiServer.error;
import static stubs.server.ApiServer.map;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * STAND-IN routes: contents (create, edit, delete, info, discover, votes, views, reports, shares,
 * popular marks) and replies with child replies (list, create, delete, votes, reports).
 */
final class ContentRoutes {

    private ContentRoutes() {
    }

    /** voteType 0 up / 1 down, voteActionType 0 apply / 1 cancel; returns whether an upvote was added. */
    static boolean vote(ApiServer.Call call, Set<Long> up, Set<Long> down, long userId) {
        long type = call.num("voteType"), action = call.num("voteActionType");
        Set<Long> mine = type == 0 ? up : down, other = type == 0 ? down : up;
        if (action == 0) {
            other.remove(userId);
            return mine.add(userId) && type == 0;
        }
        mine.remove(userId);
        return false;
    }

    static boolean mayModerate(Store st, Store.Content c, Store.User u) {
        return c.userId == u.userId || st.communities.get(c.communityId).ownerId == u.userId;
    }

    static void register(ApiServer server) {
        Store st = server.store;

        server.route("POST", "/api/v1/content", call -> {
            Store.User u = call.user();
            Store.Community community = st.community(call.num("communityId"));
            if (community.banned.contains(u.userId)) {
                throw error(647, "You are banned from this community.");
            }
            if (Store.role(community, u) == Store.NONE) {
                throw error(403, "join the community to post");
            }
            Store.Content c = new Store.Content();
            c.contentId = st.id();
            c.communityId = community.communityId;
            c.userId = u.userId;
            c.createdAt = System.currentTimeMillis();
            c.coverImagePath = orEmpty(call.str("coverImagePath"));
            c.gifPath = call.str("gifPath");
            c.videoPath = orEmpty(call.str("videoPath"));
            c.videoDuration = call.body().has("videoDuration") ? call.num("videoDuration") : 0;
            c.description = orEmpty(call.str("description"));
            c.contentType = call.body().has("contentType") ? (int) call.num("contentType") : 0;
            c.coverWidth = (int) optNum(call, "coverWidth");
            c.coverHeight = (int) optNum(call, "coverHeight");
            c.videoWidth = (int) optNum(call, "videoWidth");
            c.videoHeight = (int) optNum(call, "videoHeight");
            JsonElement youtube = call.body().get("youtubeContentInfo");
            c.youtubeContentInfo = youtube == null || youtube.isJsonNull() ? null : youtube;
            if (c.videoPath.isEmpty() && c.contentType == 0) {
                throw error(400, "videoPath is required");
            }
            st.contents.put(c.contentId, c);
            st.notify(u.userId, null, 1, "Your video is published in " + community.name, Store.contentScheme(c), c.coverImagePath);
            for (long follower : u.followers.keySet()) {
                st.notify(follower, u, 9, u.nickname + " posted a new video", Store.contentScheme(c), c.coverImagePath);
            }
            return map("content", st.contentMeta(c, u));
        });
        server.route("PUT", "/api/v1/content", call -> {
            Store.User u = call.user();
            Store.Content c = st.content(call.num("contentId"));
            if (c.userId != u.userId) {
                throw error(403, "only the author may edit this content");
            }
            c.description = orEmpty(call.str("description"));
            return map("content", st.contentMeta(c, u));
        });
        server.route("DELETE", "/api/v1/content", call -> {
            Store.User u = call.user();
            Store.Content c = st.content(call.q("contentId"));
            if (!mayModerate(st, c, u)) {
                throw error(403, "not allowed to delete this content");
            }
            c.deleted = true;
            return map("contentId", c.contentId, "deleted", true);
        });
        server.route("GET", "/api/v1/content/check/delete", call -> {
            call.session();
            Store.Content c = st.contents.get(call.q("contentId"));
            return map("deleted", c == null || c.deleted);
        });
        server.route("GET", "/api/v1/content/discover/list", call -> {
            Store.User u = call.viewer();
            return Store.page(st.liveContents(c -> CommunityRoutes.visible(st, c, u)), call.q("fromSeq", 0), call.q("size", 20),
                    c -> c.contentId, c -> st.contentMeta(c, u), "contentList");
        });
        server.route("GET", "/api/v1/content/info", call -> {
            Store.User u = call.viewer();
            Store.Content c = st.content(call.q("contentId"));
            Store.Community community = st.communities.get(c.communityId);
            Store.User owner = st.users.get(c.userId);
            // The content page asks with replySize 0: no size of its own, the server's default page (its danmu shows the first 3).
            long replySize = call.q("replySize", 0);
            Map<String, Object> replies = Store.page(topReplies(st, c), 0, replySize > 0 ? replySize : 20, r -> r.replyId,
                    r -> st.replyMeta(r, u), "danmuReplyList");
            return map("content", st.contentMeta(c, u), "upvoted", u != null && c.up.contains(u.userId),
                    "downvoted", u != null && c.down.contains(u.userId),
                    "communityJoined", u != null && community.members.containsKey(u.userId),
                    "communityAuthorityLevel", Store.role(community, u),
                    "communityBlocked", u != null && community.banned.contains(u.userId),
                    "communityRoundLogoImagePath", community.roundLogo, "communityRecommendType", 0,
                    "communityMemberCount", community.members.size(), "communityName", community.name,
                    "communityMemberList", st.members(community, u, 5),
                    "communityDailyNewContentCount", st.liveContents(x -> x.communityId == community.communityId
                            && x.createdAt > System.currentTimeMillis() - Store.DAY).size(),
                    "communityType", community.type, "popularContent", c.popular,
                    "lastReplySeq", replies.get("lastSeq"), "replyAllowMore", replies.get("allowMore"),
                    "contentAllowSave", owner.allowSave, "danmuReplyList", replies.get("danmuReplyList"),
                    "contentOwnerTargetFollowStatus", Store.followStatus(u, owner));
        });
        server.route("POST", "/api/v1/content/vote", call -> {
            Store.User u = call.user();
            Store.Content c = st.content(call.num("contentId"));
            if (vote(call, c.up, c.down, u.userId) && c.userId != u.userId) {
                Store.User owner = st.users.get(c.userId);
                st.coin(owner, 1, 0, "upvote", "");
                st.notify(owner.userId, u, 2, u.nickname + " upvoted your video", Store.contentScheme(c), c.coverImagePath);
                if (c.up.size() == 10 || c.up.size() == 100) {
                    st.notify(owner.userId, null, 8, "Your video reached " + c.up.size() + " upvotes", Store.contentScheme(c), c.coverImagePath);
                }
            }
            return map("upvoted", c.up.contains(u.userId), "downvoted", c.down.contains(u.userId),
                    "upvoteCount", c.up.size(), "downvoteCount", c.down.size());
        });
        server.route("POST", "/api/v1/content/view", call -> {
            Store.User u = call.viewer();
            Store.Content c = st.content(call.num("contentId"));
            c.viewCount++;
            if (u != null) {
                u.views++;
            }
            return map("viewCount", c.viewCount);
        });
        server.route("POST", "/api/v1/content/report", call -> {
            Store.Session s = call.session();
            Store.Content c = st.content(call.num("contentId"));
            st.reports.add(map("contentId", c.contentId, "userId", s.userId, "guestId", s.guestId));
            return map("contentId", c.contentId);
        });
        server.route("POST", "/api/v1/content/share", call -> {
            call.session();
            Store.Content c = st.content(call.num("contentId"));
            c.shareCount++;
            return map("shareLinkUrl", st.contentMeta(c, null).get("shareLinkUrl"), "shareCount", c.shareCount);
        });
        server.route("POST", "/api/v1/content/popular", call -> popular(st, call, call.num("contentId"), true));
        server.route("DELETE", "/api/v1/content/popular", call -> popular(st, call, call.q("contentId"), false));

        server.route("GET", "/api/v1/reply/list", call -> {
            Store.User u = call.viewer();
            Store.Content c = st.content(call.q("contentId"));
            return Store.page(topReplies(st, c), call.q("fromSeq", 0), call.q("replySize", 20), r -> r.replyId,
                    r -> st.replyMeta(r, u), "replyList");
        });
        server.route("GET", "/api/v1/reply/child/list", call -> {
            Store.User u = call.viewer();
            Store.Reply parent = st.reply(call.q("replyId"));
            List<Store.Reply> children = st.replies.values().stream().filter(r -> !r.deleted && r.parentReplyId == parent.replyId)
                    .collect(Collectors.toList());
            java.util.Collections.reverse(children);
            return Store.page(children, call.q("fromSeq", 0), call.q("size", 20), r -> r.replyId, r -> st.replyMeta(r, u), "childReplyList");
        });
        server.route("POST", "/api/v1/reply", call -> {
            Store.User u = call.user();
            Store.Content c = st.content(call.num("contentId"));
            Store.Reply r = newReply(st, call, u, c, 0);
            st.notify(c.userId, u, 3, u.nickname + " replied: " + r.talk, Store.contentScheme(c) + "/comment", c.coverImagePath);
            return map("reply", st.replyMeta(r, u), "replyCount", st.replyCount(c));
        });
        server.route("POST", "/api/v1/reply/child", call -> {
            Store.User u = call.user();
            Store.Reply parent = st.reply(call.num("replyId"));
            Store.Content c = st.content(parent.contentId);
            Store.Reply r = newReply(st, call, u, c, parent.replyId);
            JsonElement referrers = call.body().get("replyReferrerList");
            if (referrers != null && referrers.isJsonArray()) {
                for (JsonElement e : referrers.getAsJsonArray()) {
                    r.referrers.add(e);
                    long mentioned = e.getAsJsonObject().get("userId").getAsLong();
                    if (mentioned != parent.userId) {
                        st.notify(mentioned, u, 4, u.nickname + " mentioned you: " + r.talk, Store.contentScheme(c) + "/comment", c.coverImagePath);
                    }
                }
            }
            st.notify(parent.userId, u, 4, u.nickname + " replied: " + r.talk, Store.contentScheme(c) + "/comment", c.coverImagePath);
            return map("childReply", st.replyMeta(r, u), "childReplyCount", st.childCount(parent));
        });
        server.route("DELETE", "/api/v1/reply", call -> {
            Store.Reply r = deletable(st, call, call.q("replyId"));
            r.deleted = true;
            return map("replyCount", st.replyCount(st.contents.get(r.contentId)));
        });
        server.route("DELETE", "/api/v1/reply/child", call -> {
            Store.Reply r = deletable(st, call, call.q("childReplyId"));
            r.deleted = true;
            return map("childReplyCount", st.childCount(st.replies.get(r.parentReplyId)));
        });
        server.route("POST", "/api/v1/reply/vote", call -> {
            Store.User u = call.user();
            Store.Reply r = st.reply(call.num("replyId"));
            if (vote(call, r.up, r.down, u.userId)) {
                Store.Content c = st.contents.get(r.contentId);
                st.notify(r.userId, u, 5, u.nickname + " liked your reply", Store.contentScheme(c) + "/comment", c.coverImagePath);
            }
            return map("downvoteCount", r.down.size(), "downvoted", r.down.contains(u.userId),
                    "upvoteCount", r.up.size(), "upvoted", r.up.contains(u.userId));
        });
        server.route("POST", "/api/v1/reply/report", call -> {
            Store.Session s = call.session();
            Store.Reply r = st.reply(call.num("replyId"));
            st.reports.add(map("replyId", r.replyId, "userId", s.userId, "guestId", s.guestId));
            return map("replyId", r.replyId);
        });
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static long optNum(ApiServer.Call call, String name) {
        JsonElement e = call.body().get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static List<Store.Reply> topReplies(Store st, Store.Content c) {
        List<Store.Reply> list = st.replies.values().stream().filter(r -> !r.deleted && r.parentReplyId == 0 && r.contentId == c.contentId)
                .collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    private static Store.Reply newReply(Store st, ApiServer.Call call, Store.User u, Store.Content c, long parent) {
        if (st.communities.get(c.communityId).banned.contains(u.userId)) {
            throw error(647, "You are banned from this community.");
        }
        Store.Reply r = new Store.Reply();
        r.replyId = st.id();
        r.contentId = c.contentId;
        r.parentReplyId = parent;
        r.userId = u.userId;
        r.talk = call.text("talk");
        r.createdAt = System.currentTimeMillis();
        st.replies.put(r.replyId, r);
        return r;
    }

    /** The reply's author, the content's author or the community leader may delete it. */
    private static Store.Reply deletable(Store st, ApiServer.Call call, long replyId) {
        Store.User u = call.user();
        Store.Reply r = st.reply(replyId);
        if (r.userId != u.userId && !mayModerate(st, st.contents.get(r.contentId), u)) {
            throw error(403, "not allowed to delete this reply");
        }
        return r;
    }

    private static Object popular(Store st, ApiServer.Call call, long contentId, boolean popular) {
        Store.User u = call.user();
        Store.Content c = st.content(contentId);
        CommunityRoutes.owned(st, c.communityId, u);
        if (popular && !c.popular) {
            st.notify(c.userId, u, 1, "Your video is now a popular video", Store.contentScheme(c), c.coverImagePath);
        }
        c.popular = popular;
        return map("contentId", c.contentId, "popularContent", c.popular);
    }
}
