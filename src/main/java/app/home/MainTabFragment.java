/*
 * Hosts the main tab screen: a ViewPager2 with swiping turned off, whose pages come from
 * MainPagerAdapter over the HOME and MY_PROFILE tabs, plus a bottom bar that picks pages and an
 * optional floating fragment tagged "floating_fragment" laid over the content container.
 * onViewCreated builds the pager, sets the status bar look and padding, and then subscribes many
 * consumer classes to LoginViewModel relays and live data. Twelve of those subscriptions go into
 * disposables, which is cleared in onDestroyView and disposed in onDestroy. A back press goes
 * first to the floating fragment, then to the current page, then to a double-press exit toast.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.analytics.event.HomeTabEnterEvent;
import app.analytics.event.MypageEnterEvent;
import app.common.ui.BaseFragment;
import app.entercode.LoginDialogFragment;
import app.entercode.LoginItem;
import app.format.ForegroundTracker;
import app.lifecycle.SafeLiveData;
import app.lifecycle.SingleEventLiveData;
import app.di.ModelProviderFactory;
import app.deeplink.ActionDispatcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.venti.R;
import io.venti.presentation.main.MainTabBottomView;
import io.venti.push.PushData;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppStatePredicate;
import unnamed.FloatingFragmentFilter;
import unnamed.FieldAssignConsumer;
import unnamed.LoginResultConsumer;
import unnamed.LoginStatePredicate;
import unnamed.SessionUserPredicate;
import unnamed.MainScreenEventConsumer;
import unnamed.ToggleConsumer2;

public final class MainTabFragment extends BaseFragment {
    /**
     * Source of every relay subscribed in onViewCreated; handlesBackPress also pushes NORMAL into
     * its loginModeRelay.
     */
    public LoginViewModel mainTabViewModel;
    public ModelProviderFactory viewModelFactory;
    public UserStore userSessionManager;
    public ActionDispatcher actionExecutor;
    public SafeLiveData<LoginItem> loginItem;
    public SingleEventLiveData<PushData> eldaDex;
    public AmplitudeLogger ventiAmplitude;
    /**
     * onResume sends tab-enter analytics only when this value equals FOREGROUND.
     */
    public ForegroundTracker.State currentAppState;
    /**
     * Epoch millis of the last back press that showed the exit toast. It starts at 0, so the first
     * such press always shows the toast.
     */
    public long lastBackPressedTime;
    /**
     * Stays null until onViewCreated; handlesBackPress treats null as a consumed press.
     */
    public MainPagerAdapter pagerAdapter;
    public PopupWindow popupWindow;
    /**
     * Maps view ids to views found under getView(); it is created lazily and emptied when the view
     * is destroyed.
     */
    public HashMap viewCache;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The list order fixes the pager indices: HOME is 0 and MY_PROFILE is 1. Both onResume and
     * indexOfProfileTab look tabs up by this order.
     */
    public final List<HomeTab> tabs;

    public MainTabFragment() {
        new AtomicBoolean(false);
        // A fixed two-entry list, so the pager always shows exactly two pages.
        tabs = kotlin.collections.CollectionsKt.listOf(new HomeTab[]{HomeTab.HOME, HomeTab.MY_PROFILE});
    }

    /**
     * Returns 1 for the current tab list, or -1 if MY_PROFILE were ever removed.
     */
    public static final int indexOfProfileTab(MainTabFragment fragment) {
        return fragment.tabs.indexOf(HomeTab.MY_PROFILE);
    }

    /**
     * Returns true only if a floating fragment was actually removed.
     */
    public static final boolean showDefaultPage(MainTabFragment fragment, boolean animate) {
        return fragment.hideFloatingFragment(animate);
    }

    /**
     * Does nothing and returns false while a "floating_fragment" exists. Otherwise it replaces
     * whatever fills fr_main_tab_content, with the enter animation only when animate is set, and
     * returns true. commit() schedules the change rather than running it at once.
     */
    public static final boolean showFloatingFragment(MainTabFragment fragment, boolean animate, Fragment floatingFragment) {
        Fragment existing = fragment.getChildFragmentManager().findFragmentByTag("floating_fragment");
        boolean shown = false;
        if (existing == null) {
            FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(animate ? R.anim.main_floating_enter : 0, 0);
            transaction.replace(R.id.fr_main_tab_content, floatingFragment, "floating_fragment");
            transaction.commit();
            shown = true;
        }
        return shown;
    }

    /** ToggleConsumer2's name for {@link #showFloatingFragment}. */
    public static final boolean showPage(MainTabFragment fragment, boolean animate, Fragment floatingFragment) {
        return showFloatingFragment(fragment, animate, floatingFragment);
    }

    /**
     * Hands the item to the dialog under "key_login_item" and gives it a FlushOnFalseHandler for
     * dismissal. If a "loginFragment" is already attached, the new dialog and its item are
     * dropped.
     */
    public static final void showLogin(MainTabFragment fragment, LoginItem item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_login_item", item);
        LoginDialogFragment dialog = new LoginDialogFragment();
        dialog.setArguments(bundle);
        dialog.dismissListener = new FlushOnFalseHandler(fragment);
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        if (fragmentManager.findFragmentByTag("loginFragment") == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction().add(dialog, "loginFragment");
            transaction.commit();
        }
    }

    @Override
    public boolean handlesBackPress() {
        boolean handled = true;
        if (hideFloatingFragment(true)) {
            return true;
        }
        // A missing adapter or a missing page counts as handled, so the tab-level fallback below
        // is reached only when a real page returns false.
        MainPagerAdapter adapter = pagerAdapter;
        boolean pageHandled;
        if (adapter != null) {
            ViewPager2 pager = (ViewPager2) _$_findCachedViewById(R.id.fr_main_tab_switcher);
            TabPage page = adapter.getPage(pager.getCurrentItem());
            if (page != null) {
                pageHandled = page.handlesBackPress();
            } else {
                pageHandled = true;
            }
        } else {
            pageHandled = true;
        }
        if (pageHandled) {
            return true;
        }
        MainPagerAdapter adapter2 = pagerAdapter;
        if (adapter2 != null) {
            ViewPager2 pager = (ViewPager2) _$_findCachedViewById(R.id.fr_main_tab_switcher);
            TabPage page = adapter2.getPage(pager.getCurrentItem());
            if (page != null) {
                // On the profile tab, a declined press switches the login mode back to NORMAL and
                // is consumed without the exit toast.
                if (page.getTab() == HomeTab.MY_PROFILE) {
                    mainTabViewModel.loginModeRelay.onNext(LoginViewModel.LoginMode.NORMAL);
                } else if (System.currentTimeMillis() - lastBackPressedTime > 2000L) {
                    lastBackPressedTime = System.currentTimeMillis();
                    Context context = requireContext();
                    String message = requireContext().getString(R.string.tap_end_app);
                    View toastView = LayoutInflater.from(context).inflate(R.layout.toast_black, null);
                    TextView textView = (TextView) toastView.findViewById(R.id.toast_common_text);
                    textView.setText(message);
                    Toast toast = new Toast(context);
                    toast.setView(toastView);
                    toast.setDuration(0);
                    toast.setGravity(23, 0, 0);
                    toast.show();
                } else {
                    handled = false;
                }
            }
        }
        return handled;
    }

    /**
     * Looks a view up under getView() once per id and then serves it from the cache. If
     * findViewById finds nothing, the null is stored, so the next call looks it up again. Returns
     * null when the fragment has no view, and callers cast the result without a null check, so
     * they must run while the view exists.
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

    /** The name the tooltip and main-screen consumers call {@link #_$_findCachedViewById} by. */
    public View findCachedView(int id) {
        return _$_findCachedViewById(id);
    }

    public final LoginViewModel getMainTabViewModel() {
        return mainTabViewModel;
    }

    /** LoginResultConsumer's name for {@link #getMainTabViewModel}. */
    public final LoginViewModel getLoginViewModel() {
        return getMainTabViewModel();
    }

    /**
     * Returns true and removes the floating fragment, with the exit animation only when animate is
     * set, if one is tagged. It first restores the same status bar flags and transparent color
     * that onViewCreated sets, so the screen's look is reset even if the floating fragment changed
     * it.
     */
    public final boolean hideFloatingFragment(boolean animate) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("floating_fragment");
        if (fragment != null) {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    // light status bar, layout drawn behind it
                    decorView.setSystemUiVisibility(9216);
                    window.setStatusBarColor(0);
                }
            }
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(0, animate ? R.anim.main_floating_exit : 0);
            transaction.remove(fragment);
            transaction.commit();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab, container, false);
    }

    @Override
    public void onDestroy() {
        // dispose() is final: a disposed CompositeDisposable disposes anything added later. For
        // that reason it is called only here and not in onDestroyView.
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() drops the current view's subscriptions but keeps the container usable, so a
        // recreated view can add its subscriptions again.
        disposables.clear();
        // Emptying the cache stops views from a destroyed hierarchy being returned after the view
        // is recreated.
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentAppState == ForegroundTracker.State.FOREGROUND) {
            // The pager index is matched against the tab list to decide which enter event to send;
            // any other index sends nothing.
            ViewPager2 pager = (ViewPager2) _$_findCachedViewById(R.id.fr_main_tab_switcher);
            int currentItem = pager.getCurrentItem();
            if (currentItem == tabs.indexOf(HomeTab.MY_PROFILE)) {
                MypageEnterEvent event = new MypageEnterEvent();
                event.send(ventiAmplitude);
            } else if (currentItem == tabs.indexOf(HomeTab.HOME)) {
                HomeTabEnterEvent event = new HomeTabEnterEvent();
                event.send(ventiAmplitude);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentManager fragmentManager = getChildFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        List<HomeTab> tabList = tabs;
        // Pages are built from the child fragment manager and this fragment's lifecycle, so they
        // live as nested children of this fragment.
        pagerAdapter = new MainPagerAdapter(fragmentManager, lifecycle, tabList);
        ViewPager2 pager = (ViewPager2) _$_findCachedViewById(R.id.fr_main_tab_switcher);
        pager.setAdapter(pagerAdapter);
        ViewPager2 pager1 = (ViewPager2) _$_findCachedViewById(R.id.fr_main_tab_switcher);
        // With swiping off, pages change only through the bottom bar handler or through code.
        pager1.setUserInputEnabled(false);
        ((MainTabBottomView) findCachedView(R.id.fr_main_tab_bottom)).setClickBottomItem(new MainTabSelectionHandler(this));
        ViewPager2 pager2 = (ViewPager2) _$_findCachedViewById(R.id.fr_main_tab_switcher);
        PageChangeListener pageChangeCallback = new PageChangeListener(this);
        pager2.registerOnPageChangeCallback(pageChangeCallback);
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // drop the translucent status bar and let the window draw the bar background
                window.clearFlags(67108864);
                window.addFlags(Integer.MIN_VALUE);
                View decorView = window.getDecorView();
                // These are the same flags and transparent color that hideFloatingFragment
                // reapplies.
                decorView.setSystemUiVisibility(9216);
                window.setStatusBarColor(0);
            }
        }
        // pad the pager below the status bar
        Context context = requireContext();
        View switcher = (ViewPager2) _$_findCachedViewById(R.id.fr_main_tab_switcher);
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system dimen is missing (identifier 0), the current top padding is reused, so the
        // padding stays the same; "+ 0" adds nothing.
        int statusBarHeight = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : switcher.getPaddingTop();
        switcher.setPadding(switcher.getPaddingLeft(), statusBarHeight + 0, switcher.getPaddingRight(), switcher.getPaddingBottom());
        // The three subscriptions built on toObservable(this) are not added to disposables, so
        // clear() and dispose() do not stop them.
        mainTabViewModel.tokenStore.toObservable(this).doOnNext(new ActionResultConsumer<>(this)).subscribe();
        // Each login item must pass NonBlankLoginItemFilter and then SessionUserPredicate before
        // LoginResultConsumer and then LoginItemConsumer run, in that order.
        loginItem.toObservable(this).filter(NonBlankLoginItemFilter.INSTANCE).filter(new SessionUserPredicate<>(1, this)).doOnNext(new LoginResultConsumer<>(1, this)).doOnNext(new LoginItemConsumer<>(this)).subscribe();
        eldaDex.toObservable(this).doOnNext(new EldaDexConsumer<>(this)).subscribe();
        CompositeDisposable disposables = this.disposables;
        // The array length must match the twelve slots filled below; addAll hands them all to
        // disposables at once.
        Disposable[] subscriptions = new Disposable[12];
        subscriptions[0] = mainTabViewModel.loginFlagRelay.doOnNext(new ToggleConsumer2<>(1, this)).subscribe();
        // For each login mode, consumer 6 runs before consumer 7.
        subscriptions[1] = mainTabViewModel.loginModeRelay.doOnNext(new MainScreenEventConsumer<>(6, this)).doOnNext(new MainScreenEventConsumer<>(7, this)).subscribe();
        // loginModeAfterRelay is subscribed three times. Every value reaches consumer 0, and the
        // two filtered chains below send some values on to consumers 1–2 or 3–4.
        subscriptions[2] = mainTabViewModel.loginModeAfterRelay.doOnNext(new MainScreenEventConsumer<>(0, this)).subscribe();
        // Values that pass normalInstance and FloatingFragmentFilter 0 run consumer 1 and then
        // consumer 2.
        subscriptions[3] = mainTabViewModel.loginModeAfterRelay.filter(LoginStatePredicate.normalInstance).filter(new FloatingFragmentFilter<>(0, this)).doOnNext(new MainScreenEventConsumer<>(1, this)).doOnNext(new MainScreenEventConsumer<>(2, this)).subscribe();
        // Values that pass afterLoginInstance and FloatingFragmentFilter 1 run consumer 3 and then
        // consumer 4.
        subscriptions[4] = mainTabViewModel.loginModeAfterRelay.filter(LoginStatePredicate.afterLoginInstance).filter(new FloatingFragmentFilter<>(1, this)).doOnNext(new MainScreenEventConsumer<>(3, this)).doOnNext(new MainScreenEventConsumer<>(4, this)).subscribe();
        subscriptions[5] = mainTabViewModel.countRelay.doOnNext(new TimerTickConsumer<>(this)).subscribe();
        subscriptions[6] = mainTabViewModel.booleanRelay.doOnNext(new ToggleConsumer2<>(0, this)).subscribe();
        subscriptions[7] = mainTabViewModel.loginRequestRelay.doOnNext(new MainScreenEventConsumer<>(5, this)).subscribe();
        subscriptions[8] = mainTabViewModel.eventRelay.filter(new SessionUserPredicate<>(0, this)).doOnNext(new LoginResultConsumer<>(0, this)).subscribe();
        // observeOn switches to the main thread before TooltipScheduler runs, whatever thread
        // loggedInState emits on.
        subscriptions[9] = mainTabViewModel.loggedInState.observeOn(AndroidSchedulers.mainThread()).doOnNext(new TooltipScheduler<>(this)).subscribe();
        Observable appState = mainTabViewModel.loginApi;
        // Values that pass the foreground predicate reach FieldAssignConsumer 0 one second later.
        // By RxJava default, delay emits on the computation scheduler, not the main thread.
        subscriptions[10] = appState.filter(AppStatePredicate.FOREGROUND_INSTANCE).delay(1000L, TimeUnit.MILLISECONDS).doOnNext(new FieldAssignConsumer<>(0, this)).subscribe();
        Observable appState1 = mainTabViewModel.loginApi;
        // Values that pass AppStatePredicate.INSTANCE reach FieldAssignConsumer 1 immediately,
        // with no delay or scheduler switch.
        subscriptions[11] = appState1.filter(AppStatePredicate.INSTANCE).doOnNext(new FieldAssignConsumer<>(1, this)).subscribe();
        disposables.addAll(subscriptions);
    }

    /**
     * Empties the cache without dropping it, just as onDestroyView does.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
