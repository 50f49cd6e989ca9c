/*
 * RxJava consumer for profile screen actions; the emitted item is ignored and all state comes from
 * the captured user profile fragment. Action 0 runs the main profile button, chosen by the ordinal
 * of the fragment's user relation: ask for login, unfollow, open the profile editor or unblock.
 * Actions 1 and 2 track an analytics event when user info is loaded, then open the user list
 * activity for the followers or followings of the profile's user. Any other action throws a
 * NullPointerException.
 */
package unnamed;

import android.content.Context;

import io.reactivex.functions.Consumer;

import app.analytics.event.profile.ProfileEvent;
import app.analytics.event.profile.ProfileFollowerListEvent;
import app.analytics.event.profile.ProfileFollowingListEvent;
import app.referrer.ProfileTabReferrer;
import app.follow.FollowRepository;
import app.follow.RemoveFollowerAckMapper;
import app.account.UserStore;
import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import app.profile.CommunityUserViewModel;
import app.profile.ProfileListType;
import app.profile.UserProfileFragment;

import io.venti.data.community.CommunityUserInfoResp;
import io.venti.presentation.user.UserListActivity;
import io.venti.presentation.user.UserProfileEditorActivity;

public final class UserProfileActionHandler2<T> implements Consumer {
  public final int action;
  public final Object fragment;

  public UserProfileActionHandler2(int action, Object fragment) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object object) {
    switch (this.action) {
      case 0: {
        // Ordinals 0 and 2 post a login request for the follow action, 1 unfollows, 3 opens the
        // editor and 4 unblocks; any other ordinal does nothing.
        int relation = ((UserProfileFragment) this.fragment).userRelation.ordinal();
        if (relation == 0 || relation == 2) {
          ((UserProfileFragment) this.fragment).getUserProfileViewModel().navigationEvents.onNext(new RequestLoginEvent(UserAction.FOLLOW, null, false, 6));
        } else if (relation == 1) {
          CommunityUserViewModel communityUserViewModel = ((UserProfileFragment) this.fragment).getUserProfileViewModel();
          UserStore userStore = communityUserViewModel.userSessionManager;
          // The unfollow request is sent only when the session is logged in; otherwise the tap is
          // dropped without feedback.
          if (userStore.isLoggedIn()) {
            io.reactivex.disposables.CompositeDisposable compositeDisposable = communityUserViewModel.disposables;
            FollowRepository followRepository = communityUserViewModel.dataStore;
            long targetUserId = communityUserViewModel.userId;
            // The unfollow result is mapped, then three ProfileActionConsumer steps with actions
            // 0, 1 and 2 run in that order on success; the subscription joins the view model's
            // CompositeDisposable, so clearing that composite disposes it.
            io.reactivex.Single unfollow = followRepository.followApi().unfollow(targetUserId)
                .map(RemoveFollowerAckMapper.INSTANCE);
            compositeDisposable.add(unfollow.doOnSuccess(new ProfileActionConsumer<>(0, communityUserViewModel)).doOnSuccess(new ProfileActionConsumer<>(1, communityUserViewModel)).doOnSuccess(new ProfileActionConsumer<>(2, communityUserViewModel)).subscribe());
          }
        } else if (relation == 3) {
          ((UserProfileFragment) this.fragment).needsRefresh = true;
          UserProfileEditorActivity.start(((UserProfileFragment) this.fragment).requireContext(), ProfileTabReferrer.PROFILE_END);
        } else if (relation == 4) {
          ((UserProfileFragment) this.fragment).getUserProfileViewModel().unblockUser();
        }
        break;
      }
      case 1: {
        CommunityUserInfoResp communityUserInfoResp = ((UserProfileFragment) this.fragment).getUserProfileViewModel().userInfo.getValue();
        // Without loaded user info no event is tracked, but the follower list still opens.
        if (communityUserInfoResp != null) {
          ProfileEvent profileEvent = new ProfileFollowerListEvent();
          profileEvent.withUserInfo(communityUserInfoResp.getCommunityUser());
          profileEvent.track(((UserProfileFragment) this.fragment).getAmplitude());
        }
        Context context = ((UserProfileFragment) this.fragment).requireContext();
        // The list is opened for the fragment's user id, not for an id taken from the loaded user
        // info.
        context.startActivity(UserListActivity.newIntent(context, ((UserProfileFragment) this.fragment).getUserId(), ProfileListType.USER_FOLLOWER));
        break;
      }
      case 2: {
        CommunityUserInfoResp communityUserInfoResp = ((UserProfileFragment) this.fragment).getUserProfileViewModel().userInfo.getValue();
        if (communityUserInfoResp != null) {
          ProfileEvent profileEvent = new ProfileFollowingListEvent();
          profileEvent.withUserInfo(communityUserInfoResp.getCommunityUser());
          profileEvent.track(((UserProfileFragment) this.fragment).getAmplitude());
        }
        Context context = ((UserProfileFragment) this.fragment).requireContext();
        context.startActivity(UserListActivity.newIntent(context, ((UserProfileFragment) this.fragment).getUserId(), ProfileListType.USER_FOLLOWING));
        break;
      }
      default: {
        throw null;
      }
    }
  }
}
