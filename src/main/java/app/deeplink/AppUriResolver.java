/*
 * Parses links in the app's own scheme. The host selects the family ("user" or "community"), the
 * path segments select the type, and the ids are collected as strings in the positions
 * ActionDispatcher reads them. Anything unmatched, including a missing or unknown host, yields
 * NONE with an empty list. Style becomes PUSH only for community-host links with is_push=true.
 */
package app.deeplink;

import android.net.Uri;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * app 전용 스킴의 deep link에 대한 Request URI를 {@link ActionItem}으로 변경하는 기능
 */
public final class AppUriResolver implements UriResolver {
    public final Uri uri;

    public AppUriResolver(Uri uri) {
        this.uri = uri;
    }

    @Override
    public ActionItem resolve() {
        // Defaults returned unchanged when no branch below matches.
        ActionType actionType = ActionType.NONE;
        ActionStyle style = ActionStyle.DEFAULT;
        ArrayList<String> idList = new ArrayList<>();
        String host = uri.getHost();
        if (host != null) {
            switch (host) {
                case "user":
                    if (uri.getPathSegments().isEmpty()) {
                        // No path segment: the type stays NONE.
                    } else if (kotlin.text.StringsKt.startsWith(uri.getPathSegments().get(0), "login", false)) {
                        // Any first segment starting with "login" matches. All three query values
                        // must be present, or the type stays NONE; they are stored as email, code
                        // and expiry at indices 0 to 2.
                        String email = uri.getQueryParameter("email");
                        String code = uri.getQueryParameter("loginCode");
                        String expiredAt = uri.getQueryParameter("expireAt");
                        if (email != null && code != null && expiredAt != null) {
                            actionType = ActionType.LOGIN;
                            idList.add(email);
                            idList.add(code);
                            idList.add(expiredAt);
                        }
                    } else if (uri.getPathSegments().size() >= 2
                            && kotlin.text.StringsKt.startsWith(uri.getPathSegments().get(0), "profile", false)) {
                        // For example, /profile/42 gives USER_PROFILE with ["42"]; any segments
                        // after index 1 are ignored.
                        actionType = ActionType.USER_PROFILE;
                        idList.add(uri.getPathSegments().get(1));
                    } else if (uri.getPathSegments().size() == 2
                            && kotlin.text.StringsKt.startsWith(uri.getPathSegments().get(0), "my", false)
                            && kotlin.text.StringsKt.startsWith(uri.getPathSegments().get(1), "coin", false)) {
                        // Needs exactly two segments, such as /my/coin. REWARD carries no ids.
                        actionType = ActionType.REWARD;
                    }
                    break;
                case "community": {
                    // Segment 0 is never checked, and segment 1 holds the community id where one
                    // is used.
                    int size = uri.getPathSegments().size();
                    String fallbackId = "0L";
                    // The comment check must come before the plain content check, because both
                    // match "content" at index 2. For example, /x/12/content/34/comment gives
                    // CONTENT_REPLY with "34".
                    if (size >= 5 && Intrinsics.areEqual(uri.getPathSegments().get(2), "content")
                            && Intrinsics.areEqual(uri.getPathSegments().get(4), "comment")) {
                        actionType = ActionType.CONTENT_REPLY;
                        String contentId = uri.getPathSegments().get(3);
                        idList.add(contentId != null ? contentId : fallbackId);
                    } else if (uri.getPathSegments().size() >= 4
                            && Intrinsics.areEqual(uri.getPathSegments().get(2), "content")) {
                        actionType = ActionType.CONTENT;
                        String contentId = uri.getPathSegments().get(3);
                        idList.add(contentId != null ? contentId : fallbackId);
                    } else if (uri.getPathSegments().size() >= 4
                            && Intrinsics.areEqual(uri.getPathSegments().get(2), "user")) {
                        // For example, /x/12/user/34 gives ["12","34"]: community id first, user
                        // id second.
                        actionType = ActionType.COMMUNITY_USER_PROFILE;
                        String communityId = uri.getPathSegments().get(1);
                        idList.add(communityId == null ? "0L" : communityId);
                        String userId = uri.getPathSegments().get(3);
                        idList.add(userId != null ? userId : fallbackId);
                    } else if (uri.getPathSegments().size() == 4
                            && Intrinsics.areEqual(uri.getPathSegments().get(2), "notice")) {
                        // Needs exactly four segments; for example, /x/12/notice/7 gives
                        // ["12","7"].
                        actionType = ActionType.COMMUNITY_NOTICE;
                        String communityId = uri.getPathSegments().get(1);
                        idList.add(communityId == null ? "0L" : communityId);
                        String noticeId = uri.getPathSegments().get(3);
                        idList.add(noticeId != null ? noticeId : fallbackId);
                    } else if (uri.getPathSegments().size() == 2) {
                        // For example, /x/12 gives ["12"]. A three-segment path matches no branch
                        // and stays NONE.
                        actionType = ActionType.COMMUNITY;
                        String communityId = uri.getPathSegments().get(1);
                        idList.add(communityId != null ? communityId : fallbackId);
                    }
                    // Read even when no type matched, so a NONE item can still come back with the
                    // PUSH style.
                    if (uri.getBooleanQueryParameter("is_push", false)) {
                        style = ActionStyle.PUSH;
                    }
                    break;
                }
            }
        }
        // Copies the collected ids into a new list for the item.
        return new ActionItem(actionType, CollectionsKt.toList(idList), style);
    }
}
