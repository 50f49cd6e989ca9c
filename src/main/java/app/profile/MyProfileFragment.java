/*
 * Runs the MY_PROFILE home tab. onViewCreated wires three groups of streams: user loaders kept in
 * the view model's own disposables, view model outputs and widget events bound to consumers, and
 * session-store and detail-view streams kept in the fragment's disposables. onResume asks the view
 * model to load the user again each time. Views are reached through findViewCached, whose
 * id-to-view map belongs to one view hierarchy and is cleared, together with the fragment's
 * disposables, in onDestroyView. The view model and store fields must be set before onViewCreated,
 * since reading an unset one throws UninitializedPropertyAccessException.
 */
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
import app.home.LoginViewModel;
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

public final class MyProfileFragment extends BaseFragment implements TabPage {
    public UserInfoViewModel myProfileViewModel;
    public UserFeedViewModel contentFeedUserProfileViewModel;
    public com.bumptech.glide.RequestManager requestManager;
    public LoginViewModel relationViewModel;
    public UserStore userSessionManager;
    public TaggedFragmentFactory fragmentFactory;
    public AmplitudeLogger ventiAmplitude;
    /**
     * Created on first lookup; maps view ids to views of the current hierarchy and is emptied when
     * that hierarchy is destroyed.
     */
    public HashMap _$_findViewCache;
    /**
     * Cleared rather than disposed in onDestroyView, so the same container accepts new
     * subscriptions when the view is created again.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    // Collapses the app bar once the scroll offset exceeds the profile header's height.
    public static final void applyScrollOffset(MyProfileFragment myProfileFragment, int i) {
        UserProfileDetailView fr_my_profile_detail = (UserProfileDetailView) myProfileFragment.findViewCached(ResourceIds.fr_my_profile_detail);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fr_my_profile_detail, "fr_my_profile_detail");
        // The app bar is only ever collapsed here: with a header 400 px tall, an offset of 500
        // collapses it and 300 leaves it as it is.
        if (i > fr_my_profile_detail.getHeight()) {
            ((AppBarLayout) myProfileFragment.findViewCached(ResourceIds.fr_my_profile_appbar)).setExpanded(false);
        }
    }

    /**
     * Looks an id up in the current view once and then serves it from the cache; with no view yet
     * it returns null and stores nothing.
     */
    public View findViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A stored null reads as a miss, so an id absent from the layout is searched for again on
        // every call.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Non-null accessor; throws UninitializedPropertyAccessException if the view model was never
     * assigned.
     */
    public final UserInfoViewModel getMyProfileViewModel() {
        UserInfoViewModel userInfoViewModel = this.myProfileViewModel;
        if (userInfoViewModel != null) {
            return userInfoViewModel;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            return layoutInflater.inflate(io.venti.R.layout.fragment_my_profile, viewGroup, false);
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscriptions onViewCreated made for this view end with it: a later profile update would find no view.
        this.disposables.clear();
        // Cached views belong to the destroyed hierarchy; emptying the map makes the next view
        // look its views up afresh.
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
        // The content list is a child fragment found by the tag "myProfileContents"; if it is
        // missing or of another type, only the app bar is expanded.
        Fragment contentsFragment = getChildFragmentManager().findFragmentByTag("myProfileContents");
        if (contentsFragment instanceof ContentListFragment) {
            ((ContentListFragment) contentsFragment).scrollToTop();
        }
        ((AppBarLayout) findViewCached(ResourceIds.fr_my_profile_appbar)).setExpanded(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfoViewModel userInfoViewModel = this.myProfileViewModel;
        if (userInfoViewModel != null) {
            // Runs on every resume, not only after the view is created.
            userInfoViewModel.loadMyUser();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }
        UserInfoViewModel userInfoViewModel = this.myProfileViewModel;
        if (userInfoViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        // These two subscriptions go into the view model's own disposables, not the fragment's, so
        // onDestroyView does not clear them.
        io.reactivex.disposables.CompositeDisposable viewModelDisposables = userInfoViewModel.disposables;
        io.reactivex.disposables.Disposable[] viewModelSubscriptions = new io.reactivex.disposables.Disposable[2];
        UserStore sessionManager = userInfoViewModel.sessionManager;
        if (sessionManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        // distinctUntilChanged means a repeated user key starts no new load; each new key runs
        // UserMyLoader's single through flatMapSingle.
        viewModelSubscriptions[0] = sessionManager.observeUserKey().distinctUntilChanged().flatMapSingle(new UserMyLoader<>(userInfoViewModel)).subscribe();
        UserStore sessionManager2 = userInfoViewModel.sessionManager;
        if (sessionManager2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        viewModelSubscriptions[1] = sessionManager2.observeNotGuest().doOnNext(new BooleanPoster<>(userInfoViewModel)).subscribe();
        viewModelDisposables.addAll(viewModelSubscriptions);
        ((AppBarLayout) findViewCached(ResourceIds.fr_my_profile_appbar)).addOnOffsetChangedListener(new AppBarOffsetListener(this));
        // The observable x builds from the settings image feeds MainTabConsumer case 0.
        k3.i.a.d.e.o.r.x((ImageView) findViewCached(ResourceIds.fr_my_profile_setting)).doOnNext(new MainTabConsumer<>(0, this)).subscribe();
        // delay emits on RxJava's computation scheduler, so observeOn brings each event back to
        // the Android main thread, 300 ms late, before MainTabConsumer case 1 runs.
        k3.i.a.d.e.o.r.x((TextView) findViewCached(ResourceIds.fr_my_profile_logout_login_btn)).delay(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new MainTabConsumer<>(1, this)).subscribe();
        // For each emission case 2 runs before case 3, in doOnNext order.
        k3.i.a.d.e.o.r.x0((VentiSwipeRefreshLayout) findViewCached(ResourceIds.fr_my_profile_refresh)).doOnNext(new MainTabConsumer<>(2, this))
                .doOnNext(new MainTabConsumer<>(3, this)).subscribe();
        ((VentiSwipeRefreshLayout) findViewCached(ResourceIds.fr_my_profile_refresh))
                .setColorSchemeResources(io.venti.R.color.colorAccent);
        UserFeedViewModel userFeedViewModel = this.contentFeedUserProfileViewModel;
        if (userFeedViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentFeedUserProfileViewModel");
            throw null;
        }
        // pageRequests is moved to the main thread before ToIntMapper and ScrollOffsetConsumer
        // run.
        userFeedViewModel.pageRequests.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(ToIntMapper.INSTANCE).doOnNext(new ScrollOffsetConsumer<>(this)).subscribe();
        UserInfoViewModel userInfoViewModel2 = this.myProfileViewModel;
        if (userInfoViewModel2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        // toObservable receives the fragment; loading states go to MyProfileConsumer case 0.
        userInfoViewModel2.loadingState.toObservable(this).doOnNext(new MyProfileConsumer<>(0, this)).subscribe();
        UserInfoViewModel userInfoViewModel3 = this.myProfileViewModel;
        if (userInfoViewModel3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        // Every userMy value is bound onto the views by MyProfileBindConsumer.
        userInfoViewModel3.userMy.toObservable(this).doOnNext(new MyProfileBindConsumer<>(this)).subscribe();
        UserInfoViewModel userInfoViewModel4 = this.myProfileViewModel;
        if (userInfoViewModel4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        userInfoViewModel4.actionResult.toObservable(this).doOnNext(new MyProfileConsumer<>(1, this)).subscribe();
        UserInfoViewModel userInfoViewModel5 = this.myProfileViewModel;
        if (userInfoViewModel5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        // Same 300 ms delay and return to the main thread as the logout/login button, before
        // MyProfileConsumer case 2.
        userInfoViewModel5.refreshEvent.toObservable(this).delay(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new MyProfileConsumer<>(2, this)).subscribe();
        io.reactivex.disposables.CompositeDisposable fragmentDisposables = this.disposables;
        // Seven slots, each filled below before addAll; these are the subscriptions onDestroyView
        // clears.
        io.reactivex.disposables.Disposable[] disposableArr = new io.reactivex.disposables.Disposable[7];
        disposableArr[0] = ((UserProfileDetailView) findViewCached(ResourceIds.fr_my_profile_detail)).getClickRelation().doOnNext(new UserProfileActionHandler<>(1, this)).subscribe();
        disposableArr[1] = ((UserProfileDetailView) findViewCached(ResourceIds.fr_my_profile_detail)).getClickFollowing().doOnNext(new UserProfileActionHandler<>(2, this))
                .subscribe();
        disposableArr[2] = ((UserProfileDetailView) findViewCached(ResourceIds.fr_my_profile_detail)).getClickFollower().doOnNext(new UserProfileActionHandler<>(3, this)).subscribe();
        UserStore userStore = this.userSessionManager;
        if (userStore == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        // Nickname, username and profile path from the store go to ProfileTextConsumer cases 0, 1
        // and 2.
        disposableArr[3] = userStore.observeNickname().doOnNext(new ProfileTextConsumer<>(0, this)).subscribe();
        UserStore userStore2 = this.userSessionManager;
        if (userStore2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        disposableArr[4] = userStore2.observeUsername().doOnNext(new ProfileTextConsumer<>(1, this)).subscribe();
        UserStore userStore3 = this.userSessionManager;
        if (userStore3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        disposableArr[5] = userStore3.observeProfilePath().doOnNext(new ProfileTextConsumer<>(2, this)).subscribe();
        UserStore userStore4 = this.userSessionManager;
        if (userStore4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        // Only values that pass TrueFilter reach UserProfileActionHandler case 0.
        disposableArr[6] = userStore4.observeNotGuest().filter(TrueFilter.INSTANCE).doOnNext(new UserProfileActionHandler<>(0, this)).subscribe();
        fragmentDisposables.addAll(disposableArr);
    }

    /**
     * Empties the view cache without touching subscriptions; onDestroyView does the same clearing
     * itself.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public boolean handlesBackPress() {
        // Always false: this tab never consumes a back press.
        return false;
    }
}
