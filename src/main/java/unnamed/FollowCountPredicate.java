/*
 * RxJava predicate that lets an item through only while the profile's current follow info shows a
 * positive count: action 1 checks followings and action 0 checks followers.
 */
package unnamed;

import app.profile.CommunityUserViewModel;
import app.profile.UserProfileFragment;

import io.reactivex.functions.Predicate;

public final class FollowCountPredicate<T> implements Predicate {
  public final int action;
  public final Object fragment;

  public FollowCountPredicate(int action, Object fragment) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final boolean test(Object object) {
    switch (this.action) {
      case 1: {
        CommunityUserViewModel.FollowInfo followInfo = ((UserProfileFragment) this.fragment).getUserProfileViewModel().followInfo.getValue();
        // Missing follow info counts as zero, so a null value filters the item out; the tested
        // item itself is never read.
        if ((followInfo != null ? followInfo.followingCount : 0) <= 0) return false;
        return true;
      }
      case 0: {
        CommunityUserViewModel.FollowInfo followInfo = ((UserProfileFragment) this.fragment).getUserProfileViewModel().followInfo.getValue();
        if ((followInfo != null ? followInfo.followerCount : 0) <= 0) return false;
        return true;
      }
    }
    throw null;
  }
}
