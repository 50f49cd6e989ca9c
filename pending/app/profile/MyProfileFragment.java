package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.amplitude.AmplitudeLogger;
import app.account.UserStore;
import app.common.ui.BaseFragment;
import app.paging.TaggedFragmentFactory;
import app.content.page.ContentListFragment;
import app.content.page.UserFeedViewModel;
import app.home.HomeTab;
import app.core.ui.home.LoginViewModel;
import app.home.TabPage;
import com.google.android.material.appbar.AppBarLayout;
import io.venti.presentation.common.widget.VentiSwipeRefreshLayout;
import io.venti.presentation.user.UserProfileDetailView;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import unnamed.MainTabConsumer;
import unnamed.MyProfileConsumer;
import unnamed.ProfileTextConsumer;
import unnamed.UserProfileActionHandler;

/**
 * Home tab that shows the signed-in user's profile, their content feed and account controls.
 */
public final class MyProfileFragment extends BaseFragment implements TabPage {
    public UserInfoViewModel myProfileViewModel;
    public UserFeedViewModel contentFeedUserProfileViewModel;
    public com.bumptech.glide.RequestManager requestManager;
    public LoginViewModel relationViewModel;
    public UserStore userSessionManager;
    public TaggedFragmentFactory fragmentFactory;
    public AmplitudeLogger ventiAmplitude;
    public HashMap _$_findViewCache;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    // Collapses the app bar once the scroll offset exceeds the profile header's height.
    public static final void access$collapseAppBarOnScroll(MyProfileFragment myProfileFragment, int i) {
        UserProfileDetailView fr_my_profile_detail = (UserProfileDetailView) myProfileFragment.findViewCached(ResourceIds.fr_my_profile_detail);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fr_my_profile_detail, "fr_my_profile_detail");
        if (i > fr_my_profile_detail.getHeight()) {
            ((AppBarLayout) myProfileFragment.findViewCached(ResourceIds.fr_my_profile_appbar)).setExpanded(false);
        }
    }

    /**
     * Memoises findViewById by id. This returns null before a view exists, and the cache must be
     * cleared when the view is destroyed, or it will hold stale views.
     */
    public View findViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.K;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A null lookup result is also cached, so later calls for that id repeat findViewById.
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final UserInfoViewModel getMyProfileViewModel() {
        UserInfoViewModel userInfoViewModel = this.myProfileViewModel;
        if (userInfoViewModel != null) {
            return userInfoViewModel;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
        throw null;
    }

    @Override
    public View W(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(io.venti.R.layout.fragment_my_profile, viewGroup, false);
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "inflater");
        throw null;
    }

    @Override
    public void Y() {
        // Clears the view cache along with the view so that a recreated view is looked up again.
        super.Y();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public HomeTab getTab() {
        return HomeTab.MY_PROFILE;
    }

    @Override
    public void scrollToTop() {
        // The contents fragment is looked up by tag; if it is absent or of another type, only the
        // app bar is expanded.
        Fragment contentsFragment = t().I("myProfileContents");
        if (contentsFragment instanceof ContentListFragment) {
            ((ContentListFragment) contentsFragment).scrollToTop();
        }
        ((AppBarLayout) findViewCached(ResourceIds.fr_my_profile_appbar)).setExpanded(true);
    }

    @Override
    public void j0() {
        // Reloads the user each time the fragment resumes, so the profile refreshes on return.
        this.I = true;
        UserInfoViewModel userInfoViewModel = this.myProfileViewModel;
        if (userInfoViewModel != null) {
            userInfoViewModel.loadMyUser();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
    }

    @Override
    public void n0(View view, Bundle bundle) {
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }
        UserInfoViewModel userInfoViewModel = this.myProfileViewModel;
        if (userInfoViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        // These two subscriptions belong to the view-model's disposables, not the fragment's, so
        // they live as long as the view-model.
        io.reactivex.disposables.CompositeDisposable viewModelDisposables = userInfoViewModel.disposables;
        io.reactivex.disposables.Disposable[] viewModelSubscriptions = new io.reactivex.disposables.Disposable[2];
        UserStore sessionManager = userInfoViewModel.sessionManager;
        if (sessionManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        // Loads the user again each time the user key changes; distinct values keep repeated keys
        // from triggering reloads.
        viewModelSubscriptions[0] = sessionManager.observeUserKey().n().s(new UserMyLoader<>(userInfoViewModel)).z();
        UserStore sessionManager2 = userInfoViewModel.sessionManager;
        if (sessionManager2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        viewModelSubscriptions[1] = sessionManager2.observeNotGuest().o(new GuestStateConsumer<>(userInfoViewModel)).z();
        viewModelDisposables.d(viewModelSubscriptions);
        ((AppBarLayout) findViewCached(ResourceIds.fr_my_profile_appbar)).a(new AppBarOffsetListener(this));
        k3.i.a.d.e.o.r.x((ImageView) findViewCached(ResourceIds.fr_my_profile_setting)).o(new MainTabConsumer<>(0, this)).z();
        // Clicks on the login/logout button are throttled to 300 ms and handled on the main
        // thread.
        k3.i.a.d.e.o.r.x((TextView) findViewCached(ResourceIds.fr_my_profile_logout_login_btn)).D(300L, TimeUnit.MILLISECONDS)
                .x(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).o(new MainTabConsumer<>(1, this)).z();
        k3.i.a.d.e.o.r.x0((VentiSwipeRefreshLayout) findViewCached(ResourceIds.fr_my_profile_refresh)).o(new MainTabConsumer<>(2, this))
                .o(new MainTabConsumer<>(3, this)).z();
        ((VentiSwipeRefreshLayout) findViewCached(ResourceIds.fr_my_profile_refresh))
                .setColorSchemeResources(io.venti.R.color.colorAccent);
        UserFeedViewModel userFeedViewModel = this.contentFeedUserProfileViewModel;
        if (userFeedViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentFeedUserProfileViewModel");
            throw null;
        }
        // Page requests are mapped to ints and handled on the main thread to adjust the scroll.
        userFeedViewModel.pageRequests.x(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).w(ToIntMapper.INSTANCE).o(new ScrollOffsetConsumer<>(this)).z();
        UserInfoViewModel userInfoViewModel2 = this.myProfileViewModel;
        if (userInfoViewModel2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        // These streams are bound to this fragment's lifecycle through m(this).
        userInfoViewModel2.loadingState.m(this).o(new MyProfileConsumer<>(0, this)).z();
        UserInfoViewModel userInfoViewModel3 = this.myProfileViewModel;
        if (userInfoViewModel3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        userInfoViewModel3.userMy.m(this).o(new MyProfileBindConsumer<>(this)).z();
        UserInfoViewModel userInfoViewModel4 = this.myProfileViewModel;
        if (userInfoViewModel4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        userInfoViewModel4.actionResult.m(this).o(new MyProfileConsumer<>(1, this)).z();
        UserInfoViewModel userInfoViewModel5 = this.myProfileViewModel;
        if (userInfoViewModel5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        // Refresh events are delayed by 300 ms before reaching the UI thread.
        userInfoViewModel5.refreshEvent.m(this).D(300L, TimeUnit.MILLISECONDS).x(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).o(new MyProfileConsumer<>(2, this)).z();
        io.reactivex.disposables.CompositeDisposable fragmentDisposables = this.disposables;
        // The array size must match the seven subscriptions assigned below.
        io.reactivex.disposables.Disposable[] disposableArr = new io.reactivex.disposables.Disposable[7];
        disposableArr[0] = ((UserProfileDetailView) findViewCached(ResourceIds.fr_my_profile_detail)).getClickRelation().o(new UserProfileActionHandler<>(1, this)).z();
        disposableArr[1] = ((UserProfileDetailView) findViewCached(ResourceIds.fr_my_profile_detail)).getClickFollowing().o(new UserProfileActionHandler<>(2, this))
                .z();
        disposableArr[2] = ((UserProfileDetailView) findViewCached(ResourceIds.fr_my_profile_detail)).getClickFollower().o(new UserProfileActionHandler<>(3, this)).z();
        UserStore userStore = this.userSessionManager;
        if (userStore == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        disposableArr[3] = userStore.observeNickname().o(new ProfileTextConsumer<>(0, this)).z();
        UserStore userStore2 = this.userSessionManager;
        if (userStore2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        disposableArr[4] = userStore2.observeUsername().o(new ProfileTextConsumer<>(1, this)).z();
        UserStore userStore3 = this.userSessionManager;
        if (userStore3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        disposableArr[5] = userStore3.observeProfilePath().o(new ProfileTextConsumer<>(2, this)).z();
        UserStore userStore4 = this.userSessionManager;
        if (userStore4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        // Only reacts once the user is not a guest; false values are filtered out.
        disposableArr[6] = userStore4.observeNotGuest().p(TrueFilter.INSTANCE).o(new UserProfileActionHandler<>(0, this)).z();
        fragmentDisposables.d(disposableArr);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Never consumes back presses.
        return false;
    }
}
