/*
 * Turns a resolved ActionItem into navigation. dispatch switches on the item's type, parses the
 * string ids it carries into numbers, and then either starts the matching screen or, for login
 * links, posts a LoginItem to the shared loginItem holder. A passed referrer is used only when it
 * has the type a case expects: CommunityReferrer for content, HomeReferrer for community screens
 * and ContentReferrer for profiles. Otherwise the item's style picks a push or deep-link referrer.
 * The three fields must be set before dispatch runs, because the login and reward cases read them;
 * ActionDispatcherFactory fills them.
 */
package app.deeplink;

import android.content.Intent;

import app.account.UserStore;
import app.entercode.LoginItem;
import app.format.CountryDetector;
import app.lifecycle.SafeLiveData;
import app.referrer.CommunityReferrer;
import app.referrer.ContentReferrer;
import app.referrer.HomeReferrer;

import io.venti.presentation.community.CommunityActivity;
import io.venti.presentation.content.end.ContentEndActivity;
import io.venti.presentation.reward.RewardActivity;
import io.venti.presentation.user.UserProfileActivity;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * ActionItem 정보에 따른 화면 이동 처리
 */
public final class ActionDispatcher {
    /**
     * Holds the parsed login details for whoever observes it; only the LOGIN case writes to it.
     */
    public SafeLiveData<LoginItem> loginItem;
    /**
     * Read only by the REWARD case; the reward screen can open only when isIndia reports true.
     */
    public CountryDetector countryHelper;
    /**
     * Also read only by the REWARD case: a logged-out user gets no reward screen, yet dispatch
     * still reports success.
     */
    public UserStore userSessionManager;

    /**
     * referrer 없이(null) dispatch 호출
     */
    public static boolean dispatchDefault(ActionDispatcher dispatcher, androidx.fragment.app.FragmentActivity activity, ActionItem actionItem,
            Object referrer, int mask) {
        int referrerMask = mask & 4;
        // With a null referrer, every case takes its style-based fallback. A PUSH item gets
        // PUSH_NOTI or APP_PUSH, any other item gets DEEPLINK, and profiles get OTHERS.
        return dispatcher.dispatch(activity, actionItem, null);
    }

    /** WebViewFragment's name for {@link #dispatchDefault}. */
    public static boolean execute(ActionDispatcher dispatcher, androidx.fragment.app.FragmentActivity activity, ActionItem actionItem,
            Object referrer, int mask) {
        return dispatchDefault(dispatcher, activity, actionItem, referrer, mask);
    }

    /** SchemeLaunchActivity's name for {@link #dispatchDefault}. */
    public static boolean dispatch$default(ActionDispatcher dispatcher, androidx.fragment.app.FragmentActivity activity, ActionItem actionItem,
            Object referrer, int mask) {
        return dispatchDefault(dispatcher, activity, actionItem, referrer, mask);
    }

    /**
     * 성공시 true, 실패시 false
     */
    public final boolean dispatch(androidx.fragment.app.FragmentActivity activity, ActionItem actionItem, Object referrer) {
        // Fallback referrers and the push style, compared against below when the caller's referrer
        // does not fit the case.
        HomeReferrer appPush = HomeReferrer.APP_PUSH;
        HomeReferrer deeplink = HomeReferrer.DEEPLINK;
        ContentReferrer others = ContentReferrer.OTHERS;
        ActionStyle push = ActionStyle.PUSH;
        // Carries the community id (COMMUNITY, COMMUNITY_USER_PROFILE) or the notice id
        // (COMMUNITY_NOTICE); null means the id was absent.
        Long optionalId = null;
        // Stays 0 when a profile link has no user id.
        long userId = 0L;
        switch (actionItem.actionType) {
            case CONTENT:
            case CONTENT_REPLY: {
                List<String> idList = actionItem.idList;
                String first;
                long contentId;
                // Only index 0 is read, and a null list gives content id 0; for example ["34"]
                // opens content 34. A non-numeric id makes Long.parseLong throw
                // NumberFormatException out of dispatch.
                if (idList != null && (first = idList.get(0)) != null) {
                    contentId = Long.parseLong(first);
                } else {
                    contentId = 0L;
                }
                // For example, a PUSH item with a HomeReferrer passed in still gets the PUSH_NOTI
                // key, because only a CommunityReferrer is taken as is.
                String referrerValue = referrer instanceof CommunityReferrer ? ((CommunityReferrer) referrer).key
                        : actionItem.style == push ? CommunityReferrer.PUSH_NOTI.key : CommunityReferrer.DEEPLINK.key;
                boolean isReply = false;
                if (actionItem.actionType == ActionType.CONTENT_REPLY) {
                    isReply = true;
                }
                // CONTENT and CONTENT_REPLY open the same screen and differ only in the isReply
                // flag.
                ContentEndActivity.Companion.startContentEnd$default(ContentEndActivity.Companion, activity, contentId,
                        referrerValue, isReply, false, 16);
                break;
            }
            case LOGIN: {
                List<String> idList = actionItem.idList;
                // Entries are read by position (email, login code, expiry), which is the order
                // both resolvers add them.
                String email = idList != null ? CollectionsKt.getOrNull(idList, 0) : null;
                String loginCode = idList != null ? CollectionsKt.getOrNull(idList, 1) : null;
                String expiredAt = idList != null ? CollectionsKt.getOrNull(idList, 2) : null;
                // If any of the three entries is missing, nothing is posted, yet the method still
                // returns true; the expiry must parse as a long.
                if (email != null && loginCode != null && expiredAt != null) {
                    loginItem.dispatchValue(new LoginItem(email, loginCode, Long.parseLong(expiredAt), null, false, 24));
                }
                break;
            }
            case COMMUNITY: {
                List<String> idList = actionItem.idList;
                if (idList != null) {
                    String communityId = CollectionsKt.getOrNull(idList, 0);
                    if (communityId != null) {
                        optionalId = Long.parseLong(communityId);
                    }
                }
                // A HomeReferrer argument is kept; otherwise PUSH maps to APP_PUSH and every other
                // style to DEEPLINK.
                HomeReferrer homeReferrer = referrer instanceof HomeReferrer ? (HomeReferrer) referrer
                        : actionItem.style == push ? appPush : deeplink;
                // A missing community id becomes 0, and the null notice argument opens the
                // community itself rather than a notice.
                CommunityActivity.CommunityLauncher.launch(activity,
                        optionalId != null ? optionalId.longValue() : 0L, null, homeReferrer);
                break;
            }
            case COMMUNITY_NOTICE: {
                List<String> idList = actionItem.idList;
                String first;
                Long communityId;
                // Index 0 is the community id and index 1 is the notice id. A missing community id
                // is sent as 0, while a missing notice id stays null.
                if (idList != null && (first = CollectionsKt.getOrNull(idList, 0)) != null) {
                    communityId = Long.parseLong(first);
                } else {
                    communityId = null;
                }
                if (idList != null) {
                    String noticeId = CollectionsKt.getOrNull(idList, 1);
                    if (noticeId != null) {
                        optionalId = Long.parseLong(noticeId);
                    }
                }
                HomeReferrer homeReferrer = referrer instanceof HomeReferrer ? (HomeReferrer) referrer
                        : actionItem.style == push ? appPush : deeplink;
                CommunityActivity.CommunityLauncher.launch(activity, communityId != null ? communityId.longValue() : 0L,
                        optionalId, homeReferrer);
                break;
            }
            case REWARD: {
                // Both checks must hold, or nothing starts; the case still falls through to return
                // true.
                if (countryHelper.isIndia()) {
                    if (userSessionManager.isLoggedIn()) {
                        activity.startActivity(new Intent(activity, RewardActivity.class));
                    }
                }
                break;
            }
            case COMMUNITY_USER_PROFILE: {
                List<String> idList = actionItem.idList;
                // Index 0 is the community id and index 1 is the user id; for example ["12","34"]
                // opens user 34 with community 12.
                if (idList != null) {
                    String communityId = CollectionsKt.getOrNull(idList, 0);
                    if (communityId != null) {
                        optionalId = Long.parseLong(communityId);
                    }
                }
                if (idList != null) {
                    String id = CollectionsKt.getOrNull(idList, 1);
                    if (id != null) {
                        userId = Long.parseLong(id);
                    }
                }
                // A ContentReferrer argument is kept; any other referrer, including null, becomes
                // OTHERS.
                UserProfileActivity.start(activity, userId, optionalId,
                        referrer instanceof ContentReferrer ? (ContentReferrer) referrer : others);
                break;
            }
            case USER_PROFILE: {
                List<String> idList = actionItem.idList;
                if (idList != null) {
                    String id = CollectionsKt.getOrNull(idList, 0);
                    if (id != null) {
                        userId = Long.parseLong(id);
                    }
                }
                // A plain profile carries no community id, so null is passed in its place.
                UserProfileActivity.start(activity, userId, null,
                        referrer instanceof ContentReferrer ? (ContentReferrer) referrer : others);
                break;
            }
            default:
                // Only types without a case reach here, which among the enum values is NONE; no
                // screen starts.
                return false;
        }
        // True means a case ran, not that a screen opened: the LOGIN case with missing fields and
        // the gated REWARD case also land here.
        return true;
    }

    /** NotiFragment's and EldaDexDialog's name for {@link #dispatch}. */
    public final boolean execute(androidx.fragment.app.FragmentActivity activity, ActionItem actionItem, Object referrer) {
        return dispatch(activity, actionItem, referrer);
    }
}
