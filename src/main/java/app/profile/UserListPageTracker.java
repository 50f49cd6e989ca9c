/*
 * Logs a follower-delete analytics event. Its referrer channel comes from the view model's list
 * type, and it is sent through the view model's Amplitude logger.
 */
package app.profile;

import app.analytics.follow.FollowEvent;
import app.analytics.follow.FollowerDeleteEvent;
import app.referrer.ProfileReferrer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class UserListPageTracker<T> implements Consumer<Object> {
    public final UserListViewModel viewModel;

    public UserListPageTracker(UserListViewModel userListViewModel) {
        this.viewModel = userListViewModel;
    }

    @Override
    public final void accept(Object it) {
        FollowEvent followerDeleteEvent = new FollowerDeleteEvent();
        ProfileListType profileListType = this.viewModel.listType;
        if (profileListType != null) {
            ProfileReferrer it2;
            // Ordinals 0 and 2 give the follower list, 1 and 3 the following list, and 4 the
            // member page list. Any other ordinal throws.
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
            followerDeleteEvent.setReferrerChannel(it2);
            followerDeleteEvent.track(this.viewModel.getVentiAmplitude());
            return;
        }
        // Reached when listType has not been set on the view model before this event fires.
        Intrinsics.throwUninitializedPropertyAccessException("listType");
        throw null;
    }
}
