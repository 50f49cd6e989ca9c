package app.profile;

import io.venti.data.community.CommunityUserInfoResp;

/**
 * Lets community user info through only until the profile enter event has been tracked once.
 */
public final class NotLoadingFilter<T> implements io.reactivex.functions.Predicate {
    public final UserProfileFragment presenter;

    public NotLoadingFilter(UserProfileFragment userProfileFragment) {
        this.presenter = userProfileFragment;
    }

    @Override
    public boolean test(Object obj) {
        // A null item throws here instead of being filtered out.
        if ((CommunityUserInfoResp) obj == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
        return !this.presenter.isResumed;
    }
}
