/*
 * Reacts to a completed follow of the user in item, using the FollowResultMapper's list type and
 * view model. Kind 0 builds a FollowFollowEvent whose referrer channel comes from listType and
 * whose status is the item's followStatus, then tracks it through the view model's analytics
 * client. Kind 1 finds the same user in the view model's users list, marks it FOLLOWING and
 * dispatches it as selectedUser. Other kinds throw.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import app.follow.FollowStatus;
import app.profile.FollowResultMapper;
import app.profile.ProfileListType;
import app.profile.UserItem;
import app.referrer.ProfileReferrer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.follow.FollowFollowEvent;

// After a follow: kind 0 tracks the event, kind 1 marks the user as followed in the list.
public final class UserListUpdater<T> implements Consumer<Object> {
    public final int kind;
    public final Object mapper;
    public final Object item;

    public UserListUpdater(int i, Object obj, Object obj2) {
        this.kind = i;
        this.mapper = obj;
        this.item = obj2;
    }

    @Override
    public final void accept(Object obj) {
        ProfileReferrer profileReferrer;
        Object found = null;
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            // A null users list, or one with no entry whose userId matches item's, leaves
            // everything unchanged and dispatches nothing.
            Iterable iterable = (List) ((FollowResultMapper) this.mapper).viewModel.users.getValue();
            if (iterable != null) {
                Iterator it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    // Only the first entry with a matching userId is taken. That list entry is
                    // changed in place, and item's own followStatus stays as it was.
                    if (((UserItem) next).userId == ((UserItem) this.item).userId) {
                        found = next;
                        break;
                    }
                }
                UserItem userItem = (UserItem) found;
                if (userItem != null) {
                    userItem.followStatus = FollowStatus.FOLLOWING;
                    ((FollowResultMapper) this.mapper).viewModel.selectedUser.dispatchValue(userItem);
                    return;
                }
                return;
            }
            return;
        }
        FollowFollowEvent followFollowEvent = new FollowFollowEvent();
        ProfileListType profileListType = ((FollowResultMapper) this.mapper).listType;
        if (profileListType != null) {
            // The referrer is chosen by the enum's ordinal: 0 and 2 give FOLLOWER_LIST, 1 and 3
            // give FOLLOWING_LIST, and 4 gives MEMBERPAGE_LIST. Any other ordinal throws
            // IllegalArgumentException, and reordering ProfileListType changes this mapping.
            int ordinal = profileListType.ordinal();
            if (ordinal == 0) {
                profileReferrer = ProfileReferrer.FOLLOWER_LIST;
            } else if (ordinal == 1) {
                profileReferrer = ProfileReferrer.FOLLOWING_LIST;
            } else if (ordinal == 2) {
                profileReferrer = ProfileReferrer.FOLLOWER_LIST;
            } else if (ordinal == 3) {
                profileReferrer = ProfileReferrer.FOLLOWING_LIST;
            } else if (ordinal == 4) {
                profileReferrer = ProfileReferrer.MEMBERPAGE_LIST;
            } else {
                throw new IllegalArgumentException("illegal user list type");
            }
            followFollowEvent.setReferrerChannel(profileReferrer);
            followFollowEvent.setFollowStatus(((UserItem) this.item).followStatus);
            followFollowEvent.track(((FollowResultMapper) this.mapper).viewModel.getVentiAmplitude());
            return;
        }
        // A null listType ends in checkParameterIsNotNull with null, which throws, so no event is
        // tracked.
        Intrinsics.checkParameterIsNotNull(null, "listType");
        throw null;
    }
}
