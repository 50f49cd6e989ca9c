/*
 * Stateless Rx mapper, shared through INSTANCE, that turns a ContentPageCommunityInfo into its
 * communityId. Any other input type fails the cast.
 */
package app.community.ui;

import app.community.contentbook.ContentPageCommunityInfo;
import io.reactivex.functions.Function;

public final class UserInfoExtractor<T, R> implements Function<T, R> {

    public static final UserInfoExtractor INSTANCE = new UserInfoExtractor<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        ContentPageCommunityInfo contentPageCommunityInfo = (ContentPageCommunityInfo) obj;
        return contentPageCommunityInfo.communityId;
    }
}
