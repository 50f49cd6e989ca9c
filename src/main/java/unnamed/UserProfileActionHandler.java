/*
 * Consumes Boolean emissions for a MyProfileFragment held in owner, and no mode reads the
 * Boolean's value. Mode 0 puts a fresh ContentListFragment for the user's own list into the
 * profile contents container. Mode 1 opens the profile editor with the my-page referrer. Modes 2
 * and 3 log a following-list or follower-list analytics event when profile data is loaded, then
 * open the user list of that kind. Modes 2 and 3 share one shape and differ only in event class
 * and list type.
 */
package unnamed;

import android.content.Context;

import io.venti.R;
import io.venti.data.user.UserMyResp;
import io.venti.presentation.user.UserListActivity;
import io.venti.presentation.user.UserProfileEditorActivity;

import app.amplitude.AmplitudeLogger;
import app.analytics.event.profile.ProfileEvent;
import app.analytics.event.profile.ProfileFollowerListEvent;
import app.analytics.event.profile.ProfileFollowingListEvent;
import app.referrer.ProfileTabReferrer;
import app.account.UserStore;
import app.content.page.ContentListFragment;
import app.content.page.ContentListType;
import app.profile.MyProfileFragment;
import app.profile.ProfileListType;

public final class UserProfileActionHandler<T> implements io.reactivex.functions.Consumer {
    public final int mode;
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                androidx.fragment.app.FragmentManager manager = ((MyProfileFragment) this.owner).getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(manager, "childFragmentManager");
                // Each emission creates a new fragment instance rather than reusing the one
                // already shown.
                ContentListFragment newInstance = ContentListFragment.newInstance(0L, ContentListType.MY_LIST);
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                // replace removes whatever fragment sits in fr_my_profile_contents and tags the
                // new one as myProfileContents.
                transaction.replace(R.id.fr_my_profile_contents, newInstance, "myProfileContents");
                // The primary navigation fragment gets first chance at back-stack handling among
                // this fragment's children.
                transaction.setPrimaryNavigationFragment(newInstance);
                // commit is asynchronous and throws if called after the fragment's state has been
                // saved.
                transaction.commit();
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                Context context = ((MyProfileFragment) this.owner).requireContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                UserProfileEditorActivity.start(context, ProfileTabReferrer.MYPAGE);
                return;
            case 2:
                Boolean bool3 = (Boolean) obj;
                // userMy may hold no value yet; then tracking is skipped but the following list
                // still opens.
                UserMyResp resp = ((MyProfileFragment) this.owner).getMyProfileViewModel().userMy.getValue();
                if (resp != null) {
                    ProfileEvent profileFollowingListEvent = new ProfileFollowingListEvent();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resp, "resp");
                    UserStore userStore = ((MyProfileFragment) this.owner).userSessionManager;
                    if (userStore != null) {
                        // The event combines the profile response with the signed-in user's id
                        // from the session store.
                        profileFollowingListEvent.withUserMyResp(resp, userStore.getUserKey().getId());
                        AmplitudeLogger amplitude = ((MyProfileFragment) this.owner).ventiAmplitude;
                        // ventiAmplitude must be set, or Kotlin's uninitialized-property exception
                        // stops the call before the list opens.
                        if (amplitude == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appAmplitude");
                            throw null;
                        }
                        profileFollowingListEvent.track(amplitude);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
                        throw null;
                    }
                }
                Context context2 = ((MyProfileFragment) this.owner).requireContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context2, "requireContext()");
                // Navigation follows tracking, so a tracking failure also prevents the list from
                // opening.
                context2.startActivity(UserListActivity.newIntent(context2, 0L, ProfileListType.MY_FOLLOWING));
                return;
            case 3:
                Boolean bool4 = (Boolean) obj;
                // Mirrors mode 2, using the follower event and the MY_FOLLOWER list type.
                UserMyResp resp2 = ((MyProfileFragment) this.owner).getMyProfileViewModel().userMy.getValue();
                if (resp2 != null) {
                    ProfileEvent profileFollowerListEvent = new ProfileFollowerListEvent();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resp2, "resp");
                    UserStore userStore2 = ((MyProfileFragment) this.owner).userSessionManager;
                    if (userStore2 != null) {
                        profileFollowerListEvent.withUserMyResp(resp2, userStore2.getUserKey().getId());
                        AmplitudeLogger amplitude2 = ((MyProfileFragment) this.owner).ventiAmplitude;
                        if (amplitude2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appAmplitude");
                            throw null;
                        }
                        profileFollowerListEvent.track(amplitude2);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
                        throw null;
                    }
                }
                Context context3 = ((MyProfileFragment) this.owner).requireContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context3, "requireContext()");
                context3.startActivity(UserListActivity.newIntent(context3, 0L, ProfileListType.MY_FOLLOWER));
                return;
            default:
                throw null;
        }
    }

    public UserProfileActionHandler(int i, Object owner) {
        this.mode = i;
        this.owner = owner;
    }
}
