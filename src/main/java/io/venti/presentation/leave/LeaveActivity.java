/*
 * Account-leave screen: it shows a leave page in a web view fragment, a check box that flips the
 * view model's confirmed state, and a confirm button that opens a dialog only while confirmed is
 * TRUE. Accepting the dialog sends the leave request through the user API, then SnsLogoutMapper,
 * then two SessionLogoutConsumer steps 300 ms apart, with errors routed to ErrorConsumer. The
 * confirmed stream redraws the check icon and the button background, and the sent stream logs a
 * UserLeaveEvent and finishes the activity. leaveViewModel and ventiAmplitude must be assigned
 * from outside before they are used, or an uninitialized-property exception is thrown.
 */
package io.venti.presentation.leave;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ResourceIds;
import app.amplitude.AmplitudeLogger;
import app.analytics.event.UserLeaveEvent;
import app.DeviceInfo;
import app.account.LeaveResponseExtractor;
import app.account.SnsLogoutMapper;
import app.account.UserApi;
import app.account.UserRepository;
import app.core.data.web.WebApi;
import app.core.data.web.FileRepository;
import app.common.ui.BaseActivity;
import app.common.ui.ConfirmAction;
import app.common.ui.ConfirmDialogFragment;
import app.confirm.ConfirmViewModel;
import app.confirm.ErrorConsumer;
import app.webview.WebViewFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.venti.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import unnamed.SessionLogoutConsumer;

public final class LeaveActivity extends BaseActivity {
    /**
     * Id-to-view cache for _$_findCachedViewById; a lookup that found nothing is stored as null
     * and is therefore repeated on the next call.
     */
    public HashMap _$_findViewCache;
    /**
     * Must be assigned before onCreate runs; every read in onCreate and in the click and dialog
     * callbacks throws an uninitialized-property exception while it is null.
     */
    public ConfirmViewModel leaveViewModel;
    public AmplitudeLogger ventiAmplitude;

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final ConfirmViewModel getLeaveViewModel() {
        ConfirmViewModel confirmViewModel = this.leaveViewModel;
        if (confirmViewModel != null) {
            return confirmViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("leaveViewModel");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Window window;
        super.onCreate(bundle);
        // The layout is inflated first because the container activity_leave_wv and the views
        // looked up below exist only after this call.
        setContentView((int) R.layout.activity_leave);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        String string = getString(R.string.set_leave);
        Intrinsics.checkExpressionValueIsNotNull(string, "this.getString(R.string.set_leave)");
        ConfirmViewModel confirmViewModel = this.leaveViewModel;
        if (confirmViewModel != null) {
            // The base URL comes from this repository's webApi and the locale from the device
            // settings; if the repository, the settings, the locale or webApi is null, onCreate
            // throws before any view is wired.
            FileRepository webRepository = confirmViewModel.preferences;
            if (webRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webRepository");
                throw null;
            }
            DeviceInfo deviceInfo = confirmViewModel.settings;
            if (deviceInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                throw null;
            }
            String locale = deviceInfo.locale();
            if (locale == null) {
                Intrinsics.checkParameterIsNotNull(null, "locale");
                throw null;
            }
            WebApi webApi = webRepository.webApi;
            if (webApi == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webApi");
                throw null;
            }
            // The page address is the base URL plus /settings/leave with the device locale as
            // query parameter, e.g. locale ko appends ?locale=ko; the set_leave string is passed
            // as the first argument.
            WebViewFragment leaveWebViewFragment = WebViewFragment.newInstance(string, webApi.baseUrl + "/settings/leave?locale=" + locale);
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The fragment is added under the tag leaveWebViewFragment, not replaced; commit is
            // asynchronous, so the fragment is attached after onCreate returns.
            transaction.add(R.id.activity_leave_wv, leaveWebViewFragment, "leaveWebViewFragment");
            transaction.show(leaveWebViewFragment);
            transaction.commit();
            ((LinearLayoutCompat) _$_findCachedViewById(ResourceIds.activity_leave_check_box)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Each tap hands confirmed the negation of isConfirmed(); that state drives
                    // both the icon below and whether the confirm button does anything.
                    LeaveActivity.this.getLeaveViewModel().confirmed.o(!LeaveActivity.this.getLeaveViewModel().isConfirmed());
                }
            });
            ((TextView) _$_findCachedViewById(ResourceIds.activity_leave_confirm_btn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // areEqual treats a null value like false, so the dialog opens only when
                    // confirmed currently holds TRUE; otherwise the tap is ignored.
                    if (Intrinsics.areEqual((Boolean) LeaveActivity.this.getLeaveViewModel().confirmed.getValue(), Boolean.TRUE)) {
                        ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.Companion.create$default(ConfirmDialogFragment.companion, ConfirmAction.LEAVE, null, null, null, null, 30);
                        // runs once the user confirms the leave dialog
                        final class ConfirmLeaveAction extends Lambda<Unit> implements Function0<Unit> {
                            @Override
                            public Unit invoke() {
                                ConfirmViewModel viewModel = LeaveActivity.this.getLeaveViewModel();
                                // The flag is read again when the dialog is accepted, so no
                                // request is sent if confirmed has turned false in the meantime.
                                if (viewModel.isConfirmed()) {
                                    CompositeDisposable disposables = viewModel.disposables;
                                    UserRepository userRepository = viewModel.repository;
                                    if (userRepository == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                                        throw null;
                                    }
                                    UserApi userApi = userRepository.userApi;
                                    if (userApi == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("userApi");
                                        throw null;
                                    }
                                    // The result of leaveAccount() is mapped by
                                    // LeaveResponseExtractor and then flatMapped through
                                    // SnsLogoutMapper with the repository; nothing runs until the
                                    // subscribe below.
                                    io.reactivex.Single leaveRequest = userApi.leaveAccount().map(LeaveResponseExtractor.INSTANCE).flatMap(new SnsLogoutMapper<>(userRepository));
                                    Intrinsics.checkExpressionValueIsNotNull(leaveRequest, "userApi.leave()\n        \u2026          }\n            }");
                                    // On success, SessionLogoutConsumer 0 runs first and
                                    // SessionLogoutConsumer 1 runs 300 ms later; delay without a
                                    // scheduler argument uses RxJava's computation scheduler, so
                                    // the second step runs off the main thread. Errors from the
                                    // chain reach ErrorConsumer, and the subscription is kept in
                                    // the view model's disposables.
                                    disposables.add(leaveRequest.doOnSuccess(new SessionLogoutConsumer<>(0, viewModel)).delay(300L, TimeUnit.MILLISECONDS).doOnSuccess(new SessionLogoutConsumer<>(1, viewModel))
                                            .doOnError(new ErrorConsumer<>(viewModel)).subscribe());
                                }
                                return Unit.INSTANCE;
                            }

                            public ConfirmLeaveAction() {
                                // Arity 0 matches Function0, a callback that takes no arguments.
                                super(0);
                            }
                        }
                        // The callback is set before show, so it is in place as soon as the dialog
                        // can be accepted.
                        confirmDialog.onConfirm = new ConfirmLeaveAction();
                        confirmDialog.show(LeaveActivity.this.getSupportFragmentManager(), null);
                    }
                }
            });
            ConfirmViewModel confirmViewModel2 = this.leaveViewModel;
            if (confirmViewModel2 != null) {
                Consumer lifecycleAwareCallback = new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        Boolean bool2 = (Boolean) o1;
                        ImageView imageView = (ImageView) LeaveActivity.this._$_findCachedViewById(ResourceIds.activity_leave_check_ic);
                        Intrinsics.checkExpressionValueIsNotNull(bool2, "confirmed");
                        // Runs for every confirmed value: true shows ic_check_on with the active
                        // button shape, and false shows ic_check_off with the inactive shape.
                        imageView.setImageDrawable(bool2.booleanValue() ? LeaveActivity.this.getDrawable(R.drawable.ic_check_on) : LeaveActivity.this.getDrawable(R.drawable.ic_check_off));
                        TextView textView = (TextView) LeaveActivity.this._$_findCachedViewById(ResourceIds.activity_leave_confirm_btn);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "activity_leave_confirm_btn");
                        textView.setBackground(bool2.booleanValue() ? LeaveActivity.this.getDrawable(R.drawable.shape_leave_confirm_btn_active) : LeaveActivity.this.getDrawable(R.drawable.shape_leave_confirm_btn_inactive));
                    }
                };
                confirmViewModel2.confirmed.toObservable(this).doOnNext(lifecycleAwareCallback).subscribe();
                ConfirmViewModel confirmViewModel3 = this.leaveViewModel;
                if (confirmViewModel3 != null) {
                    Consumer lifecycleAwareCallback2 = new Consumer() {
                        @Override
                        public void accept(Object o1) {
                            // Any value on sent, true or false, logs a UserLeaveEvent and then
                            // closes the screen; if ventiAmplitude is unset, the exception is
                            // thrown before finish().
                            Boolean bool = (Boolean) o1;
                            UserLeaveEvent userLeaveEvent = new UserLeaveEvent();
                            AmplitudeLogger ventiAmplitude = LeaveActivity.this.ventiAmplitude;
                            if (ventiAmplitude != null) {
                                ventiAmplitude.logEvent(userLeaveEvent);
                                LeaveActivity.this.finish();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
                            throw null;
                        }
                    };
                    confirmViewModel3.sent.toObservable(this).doOnNext(lifecycleAwareCallback2).subscribe();
                    // Status bar color and decor flags are set last, after all subscriptions; both
                    // are skipped if getWindow() returns null.
                    window = getWindow();
                    if (window != null) {
                        window.setStatusBarColor((int) 4294309365L);
                        View decorView = window.getDecorView();
                        Intrinsics.checkExpressionValueIsNotNull(decorView, "decorView");
                        decorView.setSystemUiVisibility(8192);
                    }
                } else {
                    // This branch and the two else branches below each throw when their own read
                    // of leaveViewModel finds it unassigned.
                    Intrinsics.throwUninitializedPropertyAccessException("leaveViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("leaveViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("leaveViewModel");
            throw null;
        }
    }
}
