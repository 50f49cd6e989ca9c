/*
 * Push-notification settings screen with six switches, loaded from and saved to a settings API
 * through PushSettingViewModel. onViewCreated pads the layout under the status bar and wires the
 * back click. It then subscribes to pushSubject, whose values PushSwitchUpdater copies onto the
 * switches, and to errorSubject, whose errors ErrorToastConsumer shows. Next it wires each
 * switch's throttled stream and finally starts the load. savePushSettings posts all six switch
 * states, and the reply returns through pushSubject onto the same switches. Load and save
 * subscriptions live in the view model's subscriptions; the switch streams live in this fragment's
 * disposables.
 */
package app.eldadex.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.setting.SettingApiSource;
import app.setting.SettingPushMapper;
import app.setting.SettingPushResultMapper;
import app.common.ui.BaseFragment;
import app.common.ui.ErrorToaster;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.setting.SettingPush;
import io.venti.presentation.common.widget.TitleBar;
import io.venti.presentation.push.PushSettingItemView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import unnamed.ToggleConsumer;

public final class PushSettingFragment extends BaseFragment {
    /**
     * Holds the six switch-stream subscriptions added in onViewCreated; disposed in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Lazily created map from view id to the View found for it; cleared in onDestroyView and
     * onCloseRequested so later lookups search the current view again.
     */
    public HashMap viewCache;
    /**
     * Must be set before an error reaches ErrorToastConsumer, which throws if it is null.
     */
    public ErrorToaster toast;
    /**
     * Must be set before onViewCreated or savePushSettings runs; each read throws
     * UninitializedPropertyAccessException when it is null.
     */
    public PushSettingViewModel pushSettingViewModel;

    /**
     * Snapshots all six switches into one SettingPush and posts it, so every save sends the full
     * set, not only the switch that changed.
     */
    public static final void savePushSettings(PushSettingFragment pushSettingFragment) {
        PushSettingViewModel pushSettingViewModel2 = pushSettingFragment.pushSettingViewModel;
        if (pushSettingViewModel2 != null) {
            // Constructor argument order is like, reply, my-community, recommended, new follower,
            // followed user's content, matching ToggleConsumer indices 0 to 5 in onViewCreated.
            boolean currentSwitchValue = ((PushSettingItemView) pushSettingFragment.findView(ResourceIds.fr_push_setting_response_like)).getCurrentSwitchValue();
            boolean currentSwitchValue2 = ((PushSettingItemView) pushSettingFragment.findView(ResourceIds.fr_push_setting_response_reply)).getCurrentSwitchValue();
            boolean currentSwitchValue3 = ((PushSettingItemView) pushSettingFragment.findView(ResourceIds.fr_push_setting_mycommunity_content)).getCurrentSwitchValue();
            boolean currentSwitchValue4 = ((PushSettingItemView) pushSettingFragment.findView(ResourceIds.fr_push_setting_recommend_content)).getCurrentSwitchValue();
            boolean currentSwitchValue5 = ((PushSettingItemView) pushSettingFragment.findView(ResourceIds.fr_push_setting_new_follower)).getCurrentSwitchValue();
            boolean currentSwitchValue6 = ((PushSettingItemView) pushSettingFragment.findView(ResourceIds.fr_push_setting_follow_user_new_content)).getCurrentSwitchValue();
            SettingPush settingPush = new SettingPush(currentSwitchValue, currentSwitchValue2, currentSwitchValue3, currentSwitchValue4, currentSwitchValue5, currentSwitchValue6);
            CompositeDisposable compositeDisposable = pushSettingViewModel2.subscriptions;
            SettingApiSource settingApiSource = pushSettingViewModel2.settingRepository;
            if (settingApiSource != null) {
                Single updateRequest = settingApiSource.getSettingApi().postPush(settingPush).map(SettingPushResultMapper.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(updateRequest, "settingApi.updatePush(up…       .map { it.result }");
                // Errors go to errorSubject and the mapped reply to pushSubject, where
                // PushSwitchUpdater resets the switches to the server's values; the Single only
                // starts at subscribe.
                compositeDisposable.add(updateRequest.doOnError(new UpdateErrorForwarder<>(pushSettingViewModel2)).doOnSuccess(new UpdateResultForwarder<>(pushSettingViewModel2)).subscribe());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("settingRepository");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pushSettingViewModel");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed, so they are dropped here.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null without caching when the fragment has no view; a null from findViewById is
     * stored, but get then returns null, so the next call searches again.
     */
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = this.getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
    }

    @Override
    public void onCloseRequested() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // A null view skips all setup and throws a NullPointerException naming the parameter.
        if (view != null) {
            Context context = requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            ConstraintLayout constraintLayout = (ConstraintLayout) findView(ResourceIds.fr_push_setting);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "fr_push_setting");
            // Top padding becomes the status bar height, or stays as it is if that dimension is missing
            int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int paddingTop;
            if (identifier > 0) {
                paddingTop = context.getResources().getDimensionPixelSize(identifier);
            } else {
                paddingTop = constraintLayout.getPaddingTop();
            }
            // Example: if the platform dimension resolves to 63 px, top padding becomes 63 px,
            // replacing the layout's own top padding; left, right and bottom are kept.
            constraintLayout.setPadding(constraintLayout.getPaddingLeft(), paddingTop + 0, constraintLayout.getPaddingRight(), constraintLayout.getPaddingBottom());
            // Any left-click emission finishes the hosting activity, or does nothing if the
            // fragment is detached.
            k3.i.a.d.e.o.r.x(((TitleBar) findView(ResourceIds.fr_push_setting_titlebar)).getLeftClick()).doOnNext(new TitleBarBackConsumer<>(this)).subscribe();
            PushSettingViewModel pushSettingViewModel2 = this.pushSettingViewModel;
            if (pushSettingViewModel2 != null) {
                // Observers are wired before the switch streams and the load request, and
                // observeOn moves delivery to the main thread, where the switches and toasts are
                // touched.
                pushSettingViewModel2.pushSubject.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new PushSwitchUpdater<>(this)).subscribe();
                PushSettingViewModel pushSettingViewModel3 = this.pushSettingViewModel;
                if (pushSettingViewModel3 != null) {
                    pushSettingViewModel3.errorSubject.toObservable(this).observeOn(AndroidSchedulers.mainThread()).doOnNext(new ErrorToastConsumer<>(this)).subscribe();
                    // throttleFirst passes a switch's first value and drops others within the next
                    // 300 ms; for example, toggles at 0, 120 and 340 ms pass at 0 and 340 only.
                    this.disposables.addAll(((PushSettingItemView) findView(ResourceIds.fr_push_setting_response_like)).getCheckedPublishSubject().throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new ToggleConsumer<>(0, this)).subscribe(), ((PushSettingItemView) findView(ResourceIds.fr_push_setting_response_reply)).getCheckedPublishSubject().throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new ToggleConsumer<>(1, this)).subscribe(), ((PushSettingItemView) findView(ResourceIds.fr_push_setting_mycommunity_content)).getCheckedPublishSubject().throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new ToggleConsumer<>(2, this)).subscribe(), ((PushSettingItemView) findView(ResourceIds.fr_push_setting_recommend_content)).getCheckedPublishSubject().throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new ToggleConsumer<>(3, this)).subscribe(), ((PushSettingItemView) findView(ResourceIds.fr_push_setting_new_follower)).getCheckedPublishSubject().throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new ToggleConsumer<>(4, this)).subscribe(), ((PushSettingItemView) findView(ResourceIds.fr_push_setting_follow_user_new_content)).getCheckedPublishSubject().throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new ToggleConsumer<>(5, this)).subscribe());
                    PushSettingViewModel pushSettingViewModel4 = this.pushSettingViewModel;
                    if (pushSettingViewModel4 != null) {
                        CompositeDisposable compositeDisposable = pushSettingViewModel4.subscriptions;
                        SettingApiSource settingApiSource = pushSettingViewModel4.settingRepository;
                        if (settingApiSource != null) {
                            // Loads current settings, mapped by SettingPushMapper into a
                            // SettingPush; failure reaches errorSubject and success pushSubject.
                            Single loadRequest = settingApiSource.getSettingApi().getPush().map(SettingPushMapper.INSTANCE);
                            Intrinsics.checkExpressionValueIsNotNull(loadRequest, "settingApi.loadPush()\n  …       .map { it.result }");
                            compositeDisposable.add(loadRequest.doOnError(new LoadErrorForwarder<>(pushSettingViewModel4)).doOnSuccess(new LoadResultForwarder<>(pushSettingViewModel4)).subscribe());
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("settingRepository");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("pushSettingViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pushSettingViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("pushSettingViewModel");
            throw null;
        }
        Intrinsics.throwJavaNpe("view");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated without attaching it to the container, as a fragment's view must
        // be returned unattached; a null inflater throws NullPointerException.
        if (layoutInflater != null) {
            return layoutInflater.inflate(io.venti.R.layout.fragment_push_setting, viewGroup, false);
        }
        Intrinsics.throwJavaNpe("inflater");
        throw null;
    }
}
