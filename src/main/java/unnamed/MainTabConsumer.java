/*
 * Runs a MyProfileFragment action on each emission without reading the value. Kind 0 sends TRUE on
 * the relation view model's booleanRelay, and kind 1 sends a LoginItem built with the MYPAGE_END
 * referrer on its eventRelay. Kind 2 refreshes the profile view model, kind 3 refreshes the
 * contents list, and any other kind throws.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import app.content.page.ContentListFragment;
import app.entercode.LoginItem;
import app.home.LoginViewModel;
import app.profile.MyProfileFragment;
import app.referrer.MyPageReferrer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

// My profile actions; kind selects which tab event or refresh is triggered.
public final class MainTabConsumer<T> implements Consumer<Object> {
    public final int kind;
    public final Object fragment;

    public MainTabConsumer(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            LoginViewModel loginViewModel = ((MyProfileFragment) this.fragment).relationViewModel;
            if (loginViewModel != null) {
                loginViewModel.booleanRelay.onNext(Boolean.TRUE);
            } else {
                // While relationViewModel is still null, this throws an
                // UninitializedPropertyAccessException naming mainTabViewModel, and nothing is
                // sent.
                Intrinsics.throwUninitializedPropertyAccessException("mainTabViewModel");
                throw null;
            }
        } else if (i == 1) {
            LoginViewModel loginViewModel2 = ((MyProfileFragment) this.fragment).relationViewModel;
            if (loginViewModel2 != null) {
                loginViewModel2.eventRelay.onNext(LoginItem.Companion.create(MyPageReferrer.MYPAGE_END));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainTabViewModel");
                throw null;
            }
        } else if (i == 2) {
            ((MyProfileFragment) this.fragment).getMyProfileViewModel().refresh();
        } else if (i == 3) {
            // The child fragment tagged "myProfileContents" is refreshed only if it exists and is
            // a ContentListFragment. A missing fragment, or one of another type, becomes null and
            // the refresh is skipped without error.
            Fragment contents = ((MyProfileFragment) this.fragment).getChildFragmentManager().findFragmentByTag("myProfileContents");
            if (!(contents instanceof ContentListFragment)) {
                contents = null;
            }
            ContentListFragment contentListFragment = (ContentListFragment) contents;
            if (contentListFragment != null) {
                contentListFragment.refresh();
            }
        } else {
            throw null;
        }
    }
}
