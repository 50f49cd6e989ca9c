/*
 * Logs a follow/unfollow analytics event. Its referrer channel comes from the view model's list
 * type, and it is sent through the view model's Amplitude logger.
 */
package app.profile;

import app.analytics.follow.FollowEvent;
import app.analytics.follow.FollowUnfollowEvent;
import app.referrer.ProfileReferrer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class UserListEventTracker<T> implements Consumer<Object> {
    public final UserListViewModel viewModel;

    public UserListEventTracker(UserListViewModel userListViewModel) {
        this.viewModel = userListViewModel;
    }

    @Override
    public final void accept(Object it) {
        FollowEvent followUnfollowEvent = new FollowUnfollowEvent();
        ProfileListType profileListType = this.viewModel.listType;
        if (profileListType != null) {
            ProfileReferrer it2;
            // Ordinals 0 and 2 map to the follower list, 1 and 3 to the following list, and 4 to
            // the member page list. Any other ordinal throws, so a new list type needs a case
            // here.
            switch (profileListType.ordinal()) {
                case 0:
                case 2:
                    it2 = ProfileReferrer.FOLLOWER_LIST;
                    break;
                case 1:
                case 3:
                    it2 = ProfileReferrer.FOLLOWING_LIST;
                    break;
                case 4:
                    it2 = ProfileReferrer.MEMBERPAGE_LIST;
                    break;
                default:
                    throw new IllegalArgumentException("illegal user list type");
            }
            followUnfollowEvent.setReferrerChannel(it2);
            followUnfollowEvent.track(this.viewModel.getVentiAmplitude());
            return;
        }
        // Reached when listType is still null, meaning this event fired before the view model set
        // it.
        Intrinsics.throwUninitializedPropertyAccessException("listType");
        throw null;
    }
}
