/*
 * Shows the nickname setup screen, where the user types a name, the server checks it, Done saves
 * it and Skip closes the screen. Each text change goes through nameWatcher into nameSubject. It is
 * debounced and then starts a verifyNickname request, whose result comes back through the view
 * model's verifyResult and switches the Done button and hint text. Done either finishes at once or
 * runs updateNickname, whose success raises finishSignal, which the fragment turns into finishing
 * the activity. Views are fetched through findCachedView, whose cache must be cleared whenever the
 * view hierarchy goes away.
 */
package app.profile.nickname;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.account.UserRepository;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.analytics.event.CompleteNicknamePageEvent;
import app.common.ui.BaseFragment;

import io.venti.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

final public class SettingNameFragment extends BaseFragment {
    /**
     * Must be set before onViewCreated and onDestroy run; both read it without a null check.
     */
    public SettingNameViewModel viewModel;
    /**
     * Read in onDestroy to log whether the nickname step finished; must be non-null by then.
     */
    public AmplitudeLogger amplitude;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_name, container, false);
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();

            // SET_NICKNAME is logged as true only when finishSignal currently holds Boolean.TRUE,
            // so a null value (the screen never finished) or false both log false.
            CompleteNicknamePageEvent event = new CompleteNicknamePageEvent();

            SettingNameViewModel settingNameViewModel = this.viewModel;
            boolean isFinished = Boolean.TRUE.equals((Boolean) settingNameViewModel.finishSignal.getValue());
            String key = CompleteNicknamePageEvent.CompleteNicknameParam.SET_NICKNAME.key;
            Boolean param = isFinished;

            event.getEventProperties().put(key, param);
            AmplitudeLogger amplitude = this.amplitude;
            amplitude.logEvent2(event);
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the hierarchy being destroyed; clearing stops findCachedView from
        // handing them out after the view is recreated.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Handles throttled clicks for two buttons, chosen by action: 0 is Done and 1 is Skip.
     * fragment must be a SettingNameFragment, since both branches cast it.
     */
    public static final class ActionClickListener<T> implements io.reactivex.functions.Consumer<Object> {
        public final Object fragment;
        public final int action;

        @Override
        public final void accept(final Object it) {
            switch (this.action) {
                case 0: {
                    // Done: keep an unchanged nickname, otherwise save the new one
                    SettingNameFragment settingNameFragment = (SettingNameFragment) this.fragment;
                    SettingNameViewModel settingNameViewModel = settingNameFragment.viewModel;
                    EditText nameEdit = (EditText) settingNameFragment.findCachedView(ResourceIds.fr_setting_name_edit);
                    String nickname = nameEdit.getText().toString();
                    UserStore userStore = settingNameViewModel.userSessionManager;
                    // Comparing with the stored nickname avoids a network call when the name is
                    // unchanged.
                    if (nickname.equals(userStore.getNickname())) {
                        settingNameViewModel.finishSignal.dispatchValue(Boolean.TRUE);
                    } else {
                        UserRepository userRepository = settingNameViewModel.userRepository;
                        // The doOnSuccess steps run in order, so the nickname is stored locally
                        // before finishSignal closes the screen; the subscription is held in the
                        // view model's disposables, so it is cancelled in onCleared rather than
                        // with the view.
                        settingNameViewModel.disposables.add(userRepository.updateNickname(nickname)
                                .doOnSuccess(new NicknameSaver<>(settingNameViewModel, nickname))
                                .doOnSuccess(new VerifySuccessHandler<>(settingNameViewModel))
                                .doOnError(new VerifyErrorHandler<>(settingNameViewModel))
                                .subscribe());
                    }
                    return;
                }
                case 1: {
                    // Skip: close the screen and show a hint toast
                    SettingNameFragment settingNameFragment = (SettingNameFragment) this.fragment;
                    // The activity is finished before the toast is built, so the toast reads its
                    // context from requireContext() and not from the activity.
                    Activity activity = settingNameFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    Context context = settingNameFragment.requireContext();
                    String guide = settingNameFragment.requireContext().getString(R.string.nicknamepage_skip_guide);
                    View toastView = LayoutInflater.from(context).inflate(R.layout.toast_white, null);
                    TextView textView = (TextView) toastView.findViewById(R.id.toast_common_text);
                    textView.setText(guide);
                    Toast toast = new Toast(context);
                    toast.setView(toastView);
                    toast.setDuration(0);
                    Resources resources = context.getResources();
                    // Along the bottom edge, 30dp up
                    toast.setGravity(87, 0, (int) TypedValue.applyDimension(1, 30.0F, resources.getDisplayMetrics()) + 0);
                    toast.show();
                    return;
                }
                default:
                    // Any action other than 0 or 1 throws a NullPointerException here.
                    throw null;
            }
        }

        public ActionClickListener(final int action, final Object fragment) {
            this.action = action;
            this.fragment = fragment;
        }
    }

    /**
     * Wiring waits until the view exists, because findCachedView returns null while getView() is
     * null.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        ((EditText) this.findCachedView(ResourceIds.fr_setting_name_edit)).addTextChangedListener(this.nameWatcher);

        // Transparent status bar with dark icons, content laid out behind it
        Activity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.clearFlags(67108864);
                window.addFlags(Integer.MIN_VALUE);
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(9216);
                window.setStatusBarColor(0);
            }
        }

        // Push the layout below the status bar
        Context context = this.requireContext();
        View parent = (ConstraintLayout) this.findCachedView(ResourceIds.fr_setting_name_parent);
        // identifier is 0 when the platform has no status_bar_height resource, and then the
        // current top padding is kept; otherwise the top padding is replaced, not increased, by
        // the status bar height in pixels.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int topPadding = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : parent.getPaddingTop();
        parent.setPadding(parent.getPaddingLeft(), topPadding + 0, parent.getPaddingRight(), parent.getPaddingBottom());

        // debounce emits a name only after 300 ms without another change, so typing a, ab and abc
        // quickly sends one verifyNickname request, for abc. The debounce subscription is held in
        // the fragment's disposables, while each request goes into the view model's.
        this.disposables.add(this.nameSubject.debounce(300L, TimeUnit.MILLISECONDS).doOnNext(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                String it = (String) o;
                SettingNameViewModel settingNameViewModel = SettingNameFragment.this.viewModel;
                io.reactivex.disposables.CompositeDisposable viewModelDisposables = settingNameViewModel.disposables;
                UserRepository userRepository = settingNameViewModel.userRepository;
                viewModelDisposables.add(userRepository.verifyNickname(it)
                        .doOnSuccess(new VerifyResponseHandler<>(settingNameViewModel))
                        .doOnError(new ErrorPropagator<>(settingNameViewModel))
                        .subscribe());
            }
        }).subscribe());

        SettingNameViewModel settingNameViewModel = this.viewModel;
        // Results are moved to the main thread before they touch views. A valid result enables
        // Done and shows the nickname_ok text; an invalid one disables Done and shows the result's
        // message, which is empty when VerifyResponseHandler built it with the mask.
        settingNameViewModel.verifyResult.toObservable(this).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                SettingNameViewModel.NameVerifyResult result = (SettingNameViewModel.NameVerifyResult) o;
                if (result.valid) {
                    setDoneButtonEnabled(SettingNameFragment.this);
                    ((TextView) SettingNameFragment.this.findCachedView(ResourceIds.fr_setting_name_edit_validity)).setTextColor((int) 2147483648L);
                    TextView validityView = (TextView) SettingNameFragment.this.findCachedView(ResourceIds.fr_setting_name_edit_validity);
                    validityView.setText(SettingNameFragment.this.requireContext().getString(R.string.nickname_ok));
                } else {
                    setDoneButtonDisabled(SettingNameFragment.this);
                    ((TextView) SettingNameFragment.this.findCachedView(ResourceIds.fr_setting_name_edit_validity)).setTextColor((int) 4294580505L);
                    TextView validityView = (TextView) SettingNameFragment.this.findCachedView(ResourceIds.fr_setting_name_edit_validity);
                    validityView.setText(result.message);
                }
            }
        }).subscribe();

        SettingNameViewModel finishViewModel = this.viewModel;
        // Any value on finishSignal finishes the host activity; the shown code only dispatches
        // TRUE, from Done with an unchanged name or after a successful update.
        finishViewModel.finishSignal.toObservable(this).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                Activity current = SettingNameFragment.this.getActivity();
                if (current != null) {
                    current.finish();
                }
            }
        }).subscribe();

        // throttleFirst passes only the first event in each 300 ms window, so a double tap runs
        // the action once; action 0 is Done.
        k3.i.a.d.e.o.r.x((TextView) this.findCachedView(ResourceIds.fr_setting_name_edit_done)).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .doOnNext(new ActionClickListener<>(0, this)).subscribe();
        // Action 1 is Skip, with the same 300 ms throttle.
        k3.i.a.d.e.o.r.x((TextView) this.findCachedView(ResourceIds.fr_setting_name_skip)).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .doOnNext(new ActionClickListener<>(1, this)).subscribe();
    }

    @Override
    public void onCloseRequested() {
        // Drops cached views here too, so later lookups search the current hierarchy.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Watches the name field; on every edit it caps the length, disables Done and feeds the
     * current text into nameSubject.
     */
    public final TextWatcher nameWatcher;

    /**
     * Creates the cache on first use. On a miss it searches the current root view and stores the
     * result; with no root yet it returns null and caches nothing. A null from findViewById is
     * stored but reads back as a miss, so that id is searched again next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Receives every edited name; onViewCreated debounces it into verification requests.
     */
    public final io.reactivex.subjects.PublishSubject<String> nameSubject;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Created lazily by findCachedView and cleared in onDestroyView and onCloseRequested.
     */
    public HashMap viewCache;

    /**
     * Builds the subject, disposables and watcher at construction so they exist before
     * onViewCreated attaches them.
     */
    public SettingNameFragment() {
        this.nameSubject = io.reactivex.subjects.PublishSubject.create();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Pasting 20 characters sets the field to the first 15 with the cursor at 15. That
            // setText re-enters this method with 15 characters, so the nested call and this one
            // each disable Done and emit the same text, and the debounce collapses the two.
            @Override
            public void afterTextChanged(Editable s) {
                // Nicknames are limited to 15 characters
                if (String.valueOf(s).length() > 15) {
                    ((EditText) SettingNameFragment.this.findCachedView(ResourceIds.fr_setting_name_edit)).setText(String.valueOf(s).subSequence(0, 15));
                    ((EditText) SettingNameFragment.this.findCachedView(ResourceIds.fr_setting_name_edit)).setSelection(15);
                }

                // Every edit disables Done until a fresh verification reports the name valid.
                setDoneButtonDisabled(SettingNameFragment.this);
                io.reactivex.subjects.PublishSubject<String> subject = SettingNameFragment.this.nameSubject;
                EditText nameEdit = (EditText) SettingNameFragment.this.findCachedView(ResourceIds.fr_setting_name_edit);
                subject.onNext(nameEdit.getText().toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
    }

    /**
     * Reached only from a valid verification result; swaps in the done background and makes the
     * button clickable.
     */
    public static final void setDoneButtonEnabled(SettingNameFragment fragment) {
        TextView doneButton = (TextView) fragment.findCachedView(ResourceIds.fr_setting_name_edit_done);
        doneButton.setBackground(fragment.requireContext().getDrawable(R.drawable.shape_setting_name_done_background));
        doneButton = (TextView) fragment.findCachedView(ResourceIds.fr_setting_name_edit_done);
        doneButton.setClickable(true);
    }

    /**
     * Reverses setDoneButtonEnabled with the edit background and a non-clickable button; called on
     * each edit and on each invalid result.
     */
    public static final void setDoneButtonDisabled(SettingNameFragment fragment) {
        TextView doneButton = (TextView) fragment.findCachedView(ResourceIds.fr_setting_name_edit_done);
        doneButton.setBackground(fragment.requireContext().getDrawable(R.drawable.shape_setting_name_edit_background));
        doneButton = (TextView) fragment.findCachedView(ResourceIds.fr_setting_name_edit_done);
        doneButton.setClickable(false);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable is thrown as it
        // is; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
