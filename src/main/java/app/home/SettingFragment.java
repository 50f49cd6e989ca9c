/*
 * Settings page shown as a TabPage for the SETTING tab. onViewCreated attaches click listeners to
 * the setting rows and the title bar's left button, and starts a keyboard watcher that feeds
 * keyboardEventSource. It also pads the login header below the status bar and subscribes consumers
 * to HomeViewModel2 subjects. onResume refreshes the profile of a logged-in user, and back presses
 * are never consumed, so the host decides what to do with them.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.account.UserRepository;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.common.ui.BaseFragment;
import app.common.ui.KeyboardVisibilityWatcher;
import app.common.ui.ErrorToaster;
import app.paging.TaggedFragmentFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.venti.R;
import io.venti.data.user.UserMyResp;
import io.venti.presentation.common.widget.TitleBar;
import io.venti.presentation.main.SettingItemView;
import io.venti.presentation.main.SettingSaveItemView;

import java.util.HashMap;

import unnamed.SettingClickListener;
import unnamed.SettingEventConsumer;

public final class SettingFragment extends BaseFragment implements TabPage {
    public HomeViewModel2 settingViewModel;
    /**
     * Not read anywhere in this class.
     */
    public LoginViewModel mainTabViewModel;
    public ErrorToaster errorToast;
    public TaggedFragmentFactory dialogFragmentController;
    public AmplitudeLogger ventiAmplitude;
    public int statusBarHeight;
    public HashMap viewCache;
    /**
     * Created together with the fragment. onViewCreated registers it as a keyboard watcher
     * listener and subscribes to its events.
     */
    public KeyboardVisibilityWatcher.KeyboardEventSource keyboardEventSource = new KeyboardVisibilityWatcher.KeyboardEventSource();

    /**
     * Uses the same lookup-and-cache rules as MainTabFragment: a lookup that finds nothing is
     * retried, and null is returned when there is no view.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /** EmptyListVisibilityConsumer's and SettingEventConsumer's name for {@link #_$_findCachedViewById}. */
    public View findCachedView(int id) {
        return _$_findCachedViewById(id);
    }

    public final HomeViewModel2 getViewModel() {
        return settingViewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public HomeTab getTab() {
        return HomeTab.SETTING;
    }

    /**
     * scrollTo jumps the NestedScrollView to the top at once, without animation.
     */
    @Override
    public void scrollToTop() {
        ((NestedScrollView) _$_findCachedViewById(R.id.fr_setting_nsv)).scrollTo(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeViewModel2 viewModel = this.settingViewModel;
        UserStore sessionManager = viewModel.userSessionManager;
        // The profile is fetched only when the current user passes isUser(), and a new fetch
        // starts on every resume.
        if (sessionManager.getCurrentUser().isUser()) {
            CompositeDisposable disposables = viewModel.disposables;
            UserRepository repository = viewModel.contentRepository;
            // On success the response goes to UserMyConsumer; on failure the error goes to
            // ErrorRelayConsumer. Both consumers update the view model, not the fragment.
            io.reactivex.Single<UserMyResp> request = repository.fetchMyProfile().doOnSuccess(new UserMyConsumer<>(viewModel)).doOnError(new ErrorRelayConsumer<>(viewModel));
            // The request is tracked by the view model's disposables rather than the fragment's,
            // so it is not stopped when the view is destroyed.
            disposables.add(request.subscribe());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((SettingItemView) _$_findCachedViewById(R.id.fr_setting_ask_open_community)).setOnClickListener(new SettingClickListener(1, this));
        ((SettingItemView) _$_findCachedViewById(R.id.fr_setting_push_setting)).setOnClickListener(new SettingClickListener(2, this));
        ((SettingSaveItemView) _$_findCachedViewById(R.id.fr_setting_save_setting)).setOnClickListener(new VideoDownloadClickListener(this));
        ((SettingItemView) _$_findCachedViewById(R.id.fr_setting_term)).setOnClickListener(new SettingClickListener(3, this));
        ((SettingItemView) _$_findCachedViewById(R.id.fr_setting_policy)).setOnClickListener(new SettingClickListener(4, this));
        ((SettingItemView) _$_findCachedViewById(R.id.fr_setting_privacy)).setOnClickListener(new SettingClickListener(5, this));
        ((SettingItemView) _$_findCachedViewById(R.id.fr_setting_opensource)).setOnClickListener(new SettingClickListener(6, this));
        ((SettingItemView) _$_findCachedViewById(R.id.fr_setting_log_out)).setOnClickListener(new LogoutClickListener(this));
        ((SettingItemView) _$_findCachedViewById(R.id.fr_setting_leave)).setOnClickListener(new SettingClickListener(7, this));
        ((TitleBar) _$_findCachedViewById(R.id.fr_setting_titlebar)).getLeftClick().setOnClickListener(new SettingClickListener(0, this));
        KeyboardVisibilityWatcher watcher = new KeyboardVisibilityWatcher(getView());
        KeyboardVisibilityWatcher.KeyboardEventSource eventSource = this.keyboardEventSource;
        // The listener is added before start(), so the first keyboard change already reaches the
        // event source.
        watcher.listeners.add(eventSource);
        watcher.start();
        // pad the login header below the status bar
        Context context = requireContext();
        View loginLayout = (ConstraintLayout) _$_findCachedViewById(R.id.fr_setting_login_layout);
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reuses the existing top padding when the system dimen is missing, so the layout stays as
        // it was.
        int statusBarHeight = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : loginLayout.getPaddingTop();
        loginLayout.setPadding(loginLayout.getPaddingLeft(), statusBarHeight + 0, loginLayout.getPaddingRight(), loginLayout.getPaddingBottom());
        // Subscriptions built on toObservable(this) are not added to any CompositeDisposable here.
        settingViewModel.communityList.toObservable(this).doOnNext(new EmptyListVisibilityConsumer<>(this)).subscribe();
        settingViewModel.guideSubject.toObservable(this).doOnNext(new MainTabRefreshConsumer<>(this)).subscribe();
        HomeViewModel2 viewModel = this.settingViewModel;
        CompositeDisposable disposables = viewModel.disposables;
        Disposable[] subscriptions = new Disposable[1];
        UserStore sessionManager = viewModel.userSessionManager;
        // Session keys that pass SessionFilter go to SessionConsumer. This subscription is stored
        // in the view model's disposables, not in the fragment.
        subscriptions[0] = sessionManager.observeUserKey().filter(SessionFilter.INSTANCE).doOnNext(new SessionConsumer<>(viewModel)).subscribe();
        disposables.addAll(subscriptions);
        settingViewModel.loadingSubject.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new SettingEventConsumer<>(0, this)).subscribe();
        // For each allow-save value, consumer 1 runs before consumer 2, both on the main thread.
        settingViewModel.allowSaveSubject.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new SettingEventConsumer<>(1, this)).doOnNext(new SettingEventConsumer<>(2, this)).subscribe();
        settingViewModel.errorSubject.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new ErrorToastConsumer<>(this)).subscribe();
        io.reactivex.subjects.BehaviorSubject keyboardEvents = this.keyboardEventSource.events;
        // hide() exposes the BehaviorSubject only as an Observable. Because it is a
        // BehaviorSubject, its latest keyboard event, if any, is delivered to this subscriber
        // right away.
        keyboardEvents.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(new SettingInfoConsumer<>(this)).subscribe();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public boolean handlesBackPress() {
        // Always returns false, so MainTabFragment goes on to its tab-level handling.
        return false;
    }
}
