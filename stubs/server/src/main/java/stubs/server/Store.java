package stubs.server;

import static stubs.server.ApiServer.error;
import static stubs.server.ApiServer.map;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;

/**
 * STAND-IN server state, in memory only: the records of {@link ApiServer} and the JSON views of
 * them that the app's io.venti.data classes parse, computed for the viewer.
 */
public final class Store {

    static final int GUEST = 0, USER = 1;
    static final int NONE = 0, NORMAL = 1, LEADER = 2;
    static final long DAY = 24L * 3600 * 1000;

    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;
    String webHost = "";

    final Map<String, App> apps = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Mail> mails = new LinkedHashMap<>();
    final Map<Long, Community> communities = new LinkedHashMap<>();
    final Map<Long, Content> contents = new LinkedHashMap<>();
    final Map<Long, Reply> replies = new LinkedHashMap<>();
    final Map<Long, Notice> notices = new LinkedHashMap<>();
    final Map<Long, Noti> notis = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> pushSettings = new LinkedHashMap<>();
    final Map<Long, Upload> uploads = new LinkedHashMap<>();
    final List<Map<String, Object>> npsAnswers = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<String> videoErrors = new ArrayList<>();

    static final class App {
        String appToken;
        long guestId;
        String deviceId;
        String pushToken;
    }

    static final class Session {
        String token, refreshToken;
        long userId, guestId;
        String appToken;
        boolean expired;

        int userType() {
            return userId == 0 ? GUEST : USER;
        }
    }

    static final class User {
        long userId;
        String email, social, nickname, username, bio, profileImagePath = "";
        boolean left, allowSave = true, npsDone;
        int views;
        final Map<Long, Long> following = new LinkedHashMap<>(); // userId -> seq
        final Map<Long, Long> followers = new LinkedHashMap<>();
        final Set<Long> blocking = new LinkedHashSet<>();
        final List<Map<String, Object>> coinHistory = new ArrayList<>();
        int coins;
    }

    static final class Mail {
        String code, link;
        long expireAt;
    }

    static final class Community {
        long communityId, ownerId, createdAt;
        String name, description = "", about = "", roundLogo = "", background = "", cover = "";
        int type;
        final Map<Long, Long> members = new LinkedHashMap<>(); // userId -> seq
        final Set<Long> banned = new LinkedHashSet<>();
        final Map<Long, Long> noticeSeen = new LinkedHashMap<>();
    }

    static final class Content {
        long contentId, communityId, userId, createdAt, videoDuration;
        String coverImagePath, gifPath, videoPath, description;
        int contentType, coverWidth, coverHeight, videoWidth, videoHeight, viewCount, shareCount;
        Object youtubeContentInfo;
        boolean deleted, popular;
        final Set<Long> up = new LinkedHashSet<>(), down = new LinkedHashSet<>();
    }

    static final class Reply {
        long replyId, contentId, parentReplyId, userId, createdAt;
        String talk;
        List<Object> referrers = new ArrayList<>();
        boolean deleted;
        final Set<Long> up = new LinkedHashSet<>(), down = new LinkedHashSet<>();
    }

    static final class Notice {
        long noticeId, communityId, userId, createdAt;
        String content;
        boolean deleted;
    }

    static final class Noti {
        long notificationId, userId, createdAt;
        int type;
        boolean read;
        String appScheme, bodyMessage, thumbnailImagePath = "", profileImagePath = "", profileAppScheme = "";
        List<String> highlight = new ArrayList<>();
    }

    static final class Upload {
        String name, type;
        byte[] bytes;
    }

    long id() {
        return ++nextId;
    }

    String secret() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    String loginCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    Session newSession(long userId, long guestId, String appToken) {
        Session s = new Session();
        s.token = "at-" + secret();
        s.refreshToken = "rt-" + secret();
        s.userId = userId;
        s.guestId = guestId;
        s.appToken = appToken;
        sessions.put(s.token, s);
        return s;
    }

    /** A guest session for the app of the given session (a new guest when it has no app). */
    Session guestSessionFor(Session from) {
        App app = from == null ? null : apps.get(from.appToken);
        return app == null ? newSession(0, id(), null) : newSession(0, app.guestId, app.appToken);
    }

    static Map<String, Object> authToken(Session s) {
        return map("token", s.token, "refreshToken", s.refreshToken);
    }

    User user(long userId) {
        User u = users.get(userId);
        if (u == null || u.left) {
            throw error(404, "no such user");
        }
        return u;
    }

    Community community(long communityId) {
        Community c = communities.get(communityId);
        if (c == null) {
            throw error(404, "no such community");
        }
        return c;
    }

    /** A content that is not deleted; 632 for a deleted one. */
    Content content(long contentId) {
        Content c = contents.get(contentId);
        if (c == null) {
            throw error(404, "no such content");
        }
        if (c.deleted) {
            throw error(632, "this content has been deleted");
        }
        return c;
    }

    Reply reply(long replyId) {
        Reply r = replies.get(replyId);
        if (r == null || r.deleted) {
            throw error(404, "no such reply");
        }
        return r;
    }

    static int role(Community c, User viewer) {
        if (viewer == null) {
            return NONE;
        }
        return c.ownerId == viewer.userId ? LEADER : c.members.containsKey(viewer.userId) ? NORMAL : NONE;
    }

    static int followStatus(User viewer, User target) {
        if (viewer == null) {
            return 0;
        }
        boolean following = viewer.following.containsKey(target.userId);
        boolean followed = target.following.containsKey(viewer.userId);
        return following && followed ? 3 : following ? 1 : followed ? 2 : 0;
    }

    /** BlockStatus: 1 the target blocks the viewer, 2 the viewer blocks the target, 3 both. */
    static int blockStatus(User viewer, User target) {
        if (viewer == null) {
            return 0;
        }
        boolean blocking = viewer.blocking.contains(target.userId);
        boolean blocked = target.blocking.contains(viewer.userId);
        return blocking && blocked ? 3 : blocking ? 2 : blocked ? 1 : 0;
    }

    List<Content> liveContents(java.util.function.Predicate<Content> filter) {
        List<Content> out = new ArrayList<>();
        for (Content c : contents.values()) {
            if (!c.deleted && filter.test(c)) {
                out.add(0, c);
            }
        }
        return out;
    }

    int upvotesOf(User u) {
        return liveContents(c -> c.userId == u.userId).stream().mapToInt(c -> c.up.size()).sum();
    }

    Map<String, Object> userInfo(User u, User viewer, Community in) {
        return map("userId", u.userId, "blockStatus", blockStatus(viewer, u),
                "communityBlocked", in != null && in.banned.contains(u.userId),
                "communityAuthorityLevel", in == null ? NONE : role(in, u),
                "username", u.username, "nickname", u.nickname, "userProfileImagePath", u.profileImagePath,
                "userBio", u.bio, "followerCount", u.followers.size(), "followingCount", u.following.size(),
                "contentCount", liveContents(c -> c.userId == u.userId).size(), "upvoteCount", upvotesOf(u),
                "followStatus", followStatus(viewer, u));
    }

    Map<String, Object> communityMeta(Community c, User viewer) {
        List<Content> live = liveContents(x -> x.communityId == c.communityId);
        long ranking = communities.values().stream().filter(o -> o.members.size() > c.members.size()).count() + 1;
        return map("communityId", c.communityId, "communityName", c.name, "communityAuthorityLevel", role(c, viewer),
                "communityType", c.type, "about", c.about, "description", c.description,
                "joined", viewer != null && c.members.containsKey(viewer.userId),
                "roundLogoImagePath", c.roundLogo, "coverImagePath", c.cover, "backgroundImagePath", c.background,
                "memberCount", c.members.size(), "contentCount", live.size(),
                "newContent", live.stream().anyMatch(x -> x.createdAt > System.currentTimeMillis() - DAY),
                "shareLinkUrl", webHost + "/community/c/" + c.communityId, "ranking", ranking,
                "blocked", viewer != null && c.banned.contains(viewer.userId),
                "popularContentCount", live.stream().filter(x -> x.popular).count(), "joinEngageRate", 0,
                "communityDisplayMemberList", members(c, viewer, 5));
    }

    List<Object> members(Community c, User viewer, int max) {
        return c.members.keySet().stream().limit(max).map(id -> userInfo(users.get(id), viewer, c)).collect(Collectors.toList());
    }

    Map<String, Object> contentMeta(Content c, User viewer) {
        Community community = communities.get(c.communityId);
        User owner = users.get(c.userId);
        int rights = viewer == null ? 0 : viewer.userId == c.userId ? 3 : role(community, viewer) == LEADER ? 1 : 0;
        return map("contentId", c.contentId, "communityId", c.communityId, "communityName", community.name,
                "communityRoundLogoImagePath", community.roundLogo, "userId", c.userId, "nickname", owner.nickname,
                "username", owner.username, "userProfileImagePath", owner.profileImagePath,
                "ownerCommunityAuthorityLevel", role(community, owner), "videoPath", c.videoPath,
                "coverImagePath", c.coverImagePath, "gifPath", c.gifPath, "videoDuration", c.videoDuration,
                "description", c.description, "contentType", c.contentType, "contentViewType", 0,
                "coverWidth", c.coverWidth, "coverHeight", c.coverHeight, "videoWidth", c.videoWidth,
                "videoHeight", c.videoHeight, "youtubeContentInfo", c.youtubeContentInfo,
                "replyCount", replyCount(c), "viewCount", c.viewCount, "shareCount", c.shareCount,
                "upvoted", viewer != null && c.up.contains(viewer.userId), "upvoteCount", c.up.size(),
                "downvoted", viewer != null && c.down.contains(viewer.userId), "downvoteCount", c.down.size(),
                "popularContent", c.popular, "modificationRightType", rights,
                "shareLinkUrl", webHost + "/community/c/" + c.communityId + "/content/" + c.contentId,
                "createdAt", c.createdAt);
    }

    int replyCount(Content c) {
        return (int) replies.values().stream().filter(r -> !r.deleted && r.contentId == c.contentId && r.parentReplyId == 0).count();
    }

    int childCount(Reply parent) {
        return (int) replies.values().stream().filter(r -> !r.deleted && r.parentReplyId == parent.replyId).count();
    }

    Map<String, Object> replyMeta(Reply r, User viewer) {
        Content content = contents.get(r.contentId);
        Community community = communities.get(content.communityId);
        User owner = users.get(r.userId);
        boolean mine = viewer != null && viewer.userId == r.userId;
        int rights = viewer != null && (mine || viewer.userId == content.userId || role(community, viewer) == LEADER) ? 1 : 0;
        Map<String, Object> m = map("replyId", r.replyId, "contentId", r.contentId, "userId", r.userId,
                "userProfileImagePath", owner.profileImagePath, "nickname", owner.nickname, "username", owner.username,
                "talk", r.talk, "isContentOwner", r.userId == content.userId, "isReplyOwner", mine,
                "createdAt", r.createdAt, "modificationRightType", rights, "upvoteCount", r.up.size(),
                "upvoted", viewer != null && r.up.contains(viewer.userId),
                "ownerCommunityAuthorityLevel", role(community, owner));
        if (r.parentReplyId == 0) {
            m.put("referrer", r.referrers);
            m.put("childReplyCount", childCount(r));
        } else {
            Reply parent = replies.get(r.parentReplyId);
            m.put("parentReplyId", r.parentReplyId);
            m.put("replyReferrerList", r.referrers);
            m.put("isChildReplyOwner", mine);
            m.put("isReplyOwner", viewer != null && parent.userId == viewer.userId);
        }
        return m;
    }

    Map<String, Object> noticeMeta(Notice n, User viewer) {
        User author = users.get(n.userId);
        Community c = communities.get(n.communityId);
        return map("noticeId", n.noticeId, "userId", n.userId, "nickname", author.nickname,
                "userProfileImagePath", author.profileImagePath, "noticeContent", n.content,
                "modificationRightType", role(c, viewer) == LEADER ? 3 : 0, "createdAt", n.createdAt);
    }

    Map<String, Object> pushSetting(Session s) {
        return pushSettings.computeIfAbsent((s.userId != 0 ? "u" : "g") + (s.userId != 0 ? s.userId : s.guestId),
                k -> map("responseVotePush", true, "responseReplyPush", true, "communityNewContentPush", true,
                        "popularContentPush", true, "newFollowerPush", true, "followingUserNewContentPush", true));
    }

    /** Sends a notification to a user (never to the one who caused it). */
    void notify(long toUserId, User from, int type, String body, String appScheme, String thumbnail) {
        if (from != null && from.userId == toUserId) {
            return;
        }
        Noti n = new Noti();
        n.notificationId = id();
        n.userId = toUserId;
        n.type = type;
        n.bodyMessage = body;
        n.appScheme = appScheme;
        n.thumbnailImagePath = thumbnail == null ? "" : thumbnail;
        n.createdAt = System.currentTimeMillis();
        if (from != null) {
            n.profileImagePath = from.profileImagePath;
            n.profileAppScheme = "ventiapp://user/profile/" + from.userId;
            n.highlight.add(from.nickname);
        }
        notis.put(n.notificationId, n);
    }

    static String contentScheme(Content c) {
        return "ventiapp://community/c/" + c.communityId + "/content/" + c.contentId;
    }

    void coin(User u, int amount, int type, String reason, String phone) {
        u.coins += amount;
        u.coinHistory.add(0, map("transactionId", id(), "transactionReason", reason, "transactionStatus", 0,
                "transactionType", type, "transactionDate", System.currentTimeMillis(), "phoneNumber", phone,
                "coinAmount", Math.abs(amount)));
    }

    /**
     * One page of a newest-first list: the items after fromSeq (0 = from the start), at most size,
     * with lastSeq and allowMore.
     */
    static <T> Map<String, Object> page(Collection<T> newestFirst, long fromSeq, long size, ToLongFunction<T> seq,
            Function<T, Object> view, String listName) {
        List<Object> items = new ArrayList<>();
        long lastSeq = 0;
        boolean more = false;
        for (T t : newestFirst) {
            if (fromSeq > 0 && seq.applyAsLong(t) >= fromSeq) {
                continue;
            }
            if (items.size() == Math.max(size, 1)) {
                more = true;
                break;
            }
            items.add(view.apply(t));
            lastSeq = seq.applyAsLong(t);
        }
        return map(listName, items, "allowMore", more, "lastSeq", lastSeq);
    }

    static <K, V> List<Map.Entry<K, V>> newestFirst(Map<K, V> m) {
        List<Map.Entry<K, V>> out = new ArrayList<>(m.entrySet());
        java.util.Collections.reverse(out);
        return out;
    }
}
