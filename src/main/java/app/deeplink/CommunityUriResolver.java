/*
 * Parses links on the app's web domains by path alone. The first segment picks the user or
 * community family, later segments pick the type, and ids stay strings for ActionDispatcher to
 * parse. Only LOGIN, REWARD, CONTENT and COMMUNITY can result here; any other path gives NONE with
 * an empty list.
 */
package app.deeplink;

import android.net.Uri;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 웹도메인 주소에 대한 {@link Uri}를 {@link ActionItem}로 파싱하는 기능
 */
public final class CommunityUriResolver implements UriResolver {
    public final Uri uri;

    public CommunityUriResolver(Uri uri) {
        this.uri = uri;
    }

    @Override
    public ActionItem resolve() {
        ActionType actionType = ActionType.NONE;
        ActionStyle style = ActionStyle.DEFAULT;
        ArrayList<String> idList = new ArrayList<>();
        List<String> pathSegments = uri.getPathSegments();
        // At least two path segments are needed. For example, /community/x/12 gives COMMUNITY with
        // "12", and /community/12/x/content/34 gives CONTENT with "34".
        if (!pathSegments.isEmpty() && pathSegments.size() >= 2) {
            String first = pathSegments.get(0);
            if (first != null) {
                switch (first) {
                    case "user":
                        // Segment 1 must start with "login", and all three query values must be
                        // present, or the type stays NONE.
                        if (kotlin.text.StringsKt.startsWith(uri.getPathSegments().get(1), "login", false)) {
                            String email = uri.getQueryParameter("email");
                            String code = uri.getQueryParameter("loginCode");
                            String expiredAt = uri.getQueryParameter("expireAt");
                            if (email != null && code != null && expiredAt != null) {
                                actionType = ActionType.LOGIN;
                                idList.add(email);
                                idList.add(code);
                                idList.add(expiredAt);
                            }
                        } else if (uri.getPathSegments().size() == 3
                                && kotlin.text.StringsKt.startsWith(uri.getPathSegments().get(1), "my", false)
                                && kotlin.text.StringsKt.startsWith(uri.getPathSegments().get(2), "coin", false)) {
                            // Needs exactly three segments, such as /user/my/coin.
                            actionType = ActionType.REWARD;
                        }
                        break;
                    case "community":
                        if (uri.getPathSegments().size() >= 5
                                && Intrinsics.areEqual(uri.getPathSegments().get(3), "content")) {
                            // Segments 1 and 2 are not checked; only "content" at index 3 matters,
                            // and the id is taken from index 4.
                            actionType = ActionType.CONTENT;
                            idList.add(pathSegments.get(4));
                        } else if (uri.getPathSegments().size() == 3) {
                            actionType = ActionType.COMMUNITY;
                            // Segment 1 is not checked, and the community id comes from index 2.
                            idList.add(pathSegments.get(2));
                        }
                        // The push flag is read only for community paths, not for user paths.
                        if (uri.getBooleanQueryParameter("is_push", false)) {
                            style = ActionStyle.PUSH;
                        }
                        break;
                }
            }
        }
        return new ActionItem(actionType, CollectionsKt.toList(idList), style);
    }
}
