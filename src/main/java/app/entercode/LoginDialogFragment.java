/*
 * A bottom-up login dialog with SNS sign-in buttons, an email option and a policy text with
 * tappable links. onActivityCreated sets up throttled button streams, the policy spans, the top
 * padding and four view-model streams. It then either logs a popup-enter event or, when the
 * arguments hold a still-valid email and code, prefills the code and switches to the email form.
 * SNS sign-in stores the chosen SnsAuthModule, runs its login Maybe and passes a successful result
 * to a social login request held in the view model's disposables. findCachedView caches views by
 * id until onDestroyView, which also reports emailLoggedIn to dismissListener.
 */
package app.entercode;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.amplitude.AmplitudeLogger;
import app.analytics.event.login.LoginPopupEnterEvent;
import app.referrer.MyPageReferrer;
import app.sns.auth.SnsAuthModule;
import app.sns.auth.SnsAuthResult;
import app.sns.auth.SnsLoginManager;
import app.format.CountryDetector;
import app.account.LoginRespExtractor;
import app.account.LoginTypeSaver;
import app.account.UserApi;
import app.account.UserRepository;
import app.constant.LoginType;
import app.constant.SnsChannel;
import app.core.data.web.FileRepository;
import app.common.ui.ErrorToaster;
import app.paging.TaggedFragmentFactory;
import io.venti.R;
import io.venti.data.user.LoginSocialReq;
import io.venti.presentation.common.widget.TitleBar;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import unnamed.KakaoLoginClickListener;
import unnamed.LoginTypeConsumer;
import unnamed.SocialLoginConsumer;

public final class LoginDialogFragment extends dagger.android.support.DaggerDialogFragment {

    public ErrorToaster ventiErrorToast;

    public AmplitudeLogger ventiAmplitude;

    public CountryDetector countryHelper;

    public TaggedFragmentFactory dialogFragmentController;

    public FileRepository webRepository;
    /**
     * Supplies the events, enterCode, confirmed and error streams and receives submitCode; it must
     * be set before onActivityCreated runs.
     */
    public EnterCodeViewModel loginViewModel;
    /**
     * Set only by switchToEmailLogin; onDestroyView calls it with emailLoggedIn.
     */
    public kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> dismissListener;
    /**
     * Becomes true only in EmailLoginDoneConsumer, just before the dialog is dismissed.
     */
    public boolean emailLoggedIn;
    /**
     * Chosen in onSnsLoginClicked. createSnsLoginFlow requires it, onActivityResult forwards to it
     * and LoginErrorConsumer logs it out.
     */
    public SnsAuthModule snsAuthModule;
    /**
     * A lazily created map from view id to View, used by findCachedView; onDestroyView clears it
     * but does not set it to null.
     */
    public HashMap viewCache;

    /**
     * A static entry that starts the SNS flow for the channel and returns its subscription;
     * snsAuthModule must already be set.
     */
    public static final io.reactivex.disposables.Disposable signInWithSns(LoginDialogFragment fragment, SnsChannel snsChannel) {
        return fragment.createSnsLoginFlow(snsChannel);
    }

    public static final void onSnsLoginClicked(LoginDialogFragment fragment, SnsChannel snsChannel) {
        EnterCodeViewModel viewModel = fragment.loginViewModel;
        SnsLoginManager snsAuthModuleProvider = viewModel.snsAuthModuleProvider;
        // The module is stored first because createSnsLoginFlow, which the else branch calls
        // directly, throws when it is null.
        fragment.snsAuthModule = snsAuthModuleProvider.selectHandler(snsChannel);
        // Kakao goes through an extra chooser dialog on the parent FragmentManager, with listener
        // variants 0 and 1 bound to this fragment.
        if (snsChannel == SnsChannel.KAKAO) {
            app.sns.dialog.LoginDialogFragment kakaoLoginDialog = new app.sns.dialog.LoginDialogFragment();
            kakaoLoginDialog.easyLoginListener = new KakaoLoginClickListener(0, fragment);
            kakaoLoginDialog.otherLoginListener = new KakaoLoginClickListener(1, fragment);
            kakaoLoginDialog.show(fragment.getParentFragmentManager(), null);
        } else {
            fragment.createSnsLoginFlow(snsChannel);
        }
    }

    public static final void onEmailLoginClicked(LoginDialogFragment fragment) {
        fragment.switchToEmailLogin();
    }

    public static final LoginDialogFragment newInstance(LoginItem loginItem) {
        Bundle bundle = new Bundle();
        // Arguments carry the LoginItem under key_login_item, the same key that onActivityCreated
        // reads back.
        bundle.putParcelable("key_login_item", loginItem);
        LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
        loginDialogFragment.setArguments(bundle);
        return loginDialogFragment;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // Flag 1024 is SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN and colour 0 is fully transparent,
                // so the layout draws under the status bar; the top padding set below keeps the
                // content clear of it.
                decorView.setSystemUiVisibility(1024);
                window.setStatusBarColor(0);
            }
        }
        // Throttled clicks on the sign-in buttons
        k3.i.a.d.e.o.r.x((ConstraintLayout) findCachedView(ResourceIds.fr_login_google)).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .doOnNext(new SocialLoginConsumer<>(0, this)).subscribe();
        // throttleFirst keeps only the first emission in each 300 ms window, so a quick double tap
        // reaches SocialLoginConsumer once; each button has its own index, 0 to 3 in this order.
        k3.i.a.d.e.o.r.x((ConstraintLayout) findCachedView(ResourceIds.fr_login_kakao)).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .doOnNext(new SocialLoginConsumer<>(1, this)).subscribe();
        k3.i.a.d.e.o.r.x((ConstraintLayout) findCachedView(ResourceIds.fr_login_facebook)).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .doOnNext(new SocialLoginConsumer<>(2, this)).subscribe();
        k3.i.a.d.e.o.r.x((ConstraintLayout) findCachedView(ResourceIds.fr_login_email)).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .doOnNext(new SocialLoginConsumer<>(3, this)).subscribe();
        TextView textView = (TextView) findCachedView(ResourceIds.fr_login_policy);
        SpannableString guideSpannable = new SpannableString(requireContext().getString(R.string.loginmodal_guide));
        String guideText = guideSpannable.toString();
        String termsText = requireContext().getString(R.string.set_terms);
        String guidelinesText = requireContext().getString(R.string.set_communitygudielines);
        String privacyText = requireContext().getString(R.string.set_privacypolicy);
        // Each link text is matched case-sensitively and only at its first occurrence; if the
        // localized guide lacks it, no span is added. Example: guide "Read Terms now" with "Terms"
        // gives start 5 and end 10.
        if (kotlin.text.StringsKt.contains(guideText, termsText, false)) {
            int start = kotlin.text.StringsKt.indexOf(guideText, termsText, 0, false);
            int end = termsText.length() + start;
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow over text inserted at
            // either edge.
            guideSpannable.setSpan(new WebLinkSpan(termsText, this), start, end, 33);
            guideSpannable.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.policyColor)), start, end, 33);
        }
        if (kotlin.text.StringsKt.contains(guideText, guidelinesText, false)) {
            int start = kotlin.text.StringsKt.indexOf(guideText, guidelinesText, 0, false);
            int end = guidelinesText.length() + start;
            // Each of the three links uses its own span class, and all share the policyColor
            // foreground.
            guideSpannable.setSpan(new TermsLinkSpan(guidelinesText, this), start, end, 33);
            guideSpannable.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.policyColor)), start, end, 33);
        }
        if (kotlin.text.StringsKt.contains(guideText, privacyText, false)) {
            int start = kotlin.text.StringsKt.indexOf(guideText, privacyText, 0, false);
            int end = privacyText.length() + start;
            guideSpannable.setSpan(new PolicyLinkSpan(privacyText, this), start, end, 33);
            guideSpannable.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.policyColor)), start, end, 33);
        }
        textView.setText(guideSpannable);
        k3.d.b.a.a.L((TextView) findCachedView(ResourceIds.fr_login_policy), "fr_login_policy");
        ((TitleBar) findCachedView(ResourceIds.fr_login_dialog_title_bar)).getLeftClick().setOnClickListener(new ResendClickListener(this));
        if (this.countryHelper.isKorea()) {
            ConstraintLayout kakaoButton = (ConstraintLayout) findCachedView(ResourceIds.fr_login_kakao);
            // Visibility 0 is VISIBLE; outside Korea the button keeps the visibility it has in the
            // layout.
            kakaoButton.setVisibility(0);
        }
        Context context = requireContext();
        ConstraintLayout dialogLayout = (ConstraintLayout) findCachedView(ResourceIds.fr_login_dialog);
        Context resourcesContext = requireContext();
        Resources resources = resourcesContext.getResources();
        // Converts 10 dp to pixels (unit 1 is dip). Example: at density 2.0 this gives 20 px, so
        // with a 48 px status bar the top padding becomes 68 px.
        int extraPadding = (int) TypedValue.applyDimension(1, 10.0f, resources.getDisplayMetrics());
        // Push the content below the status bar
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system dimen is missing, the layout's current top padding is used instead, and
        // the 10 dp is still added.
        int topPadding = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : dialogLayout.getPaddingTop();
        dialogLayout.setPadding(dialogLayout.getPaddingLeft(), topPadding + extraPadding, dialogLayout.getPaddingRight(), dialogLayout.getPaddingBottom());
        Context hostContext = getContext();
        SpannableString emailSpannable = new SpannableString(hostContext != null ? hostContext.getString(R.string.login_with_signed_up_email) : null);
        // Underlines the whole label, from 0 to its length.
        emailSpannable.setSpan(new UnderlineSpan(), 0, emailSpannable.length(), 0);
        TextView emailTextView = (TextView) findCachedView(ResourceIds.fr_login_email_text);
        emailTextView.setText(emailSpannable);
        // LoginTypeConsumer variant 0 runs before observeOn, on whatever thread events emits on;
        // variant 1 and then EmailLoginDoneConsumer run after it on the main thread.
        this.loginViewModel.events.toObservable(this).doOnNext(new LoginTypeConsumer<>(0, this)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new LoginTypeConsumer<>(1, this)).doOnNext(new EmailLoginDoneConsumer<>(this)).subscribe();
        // EnterCode events with a blank email are dropped before the policy text is hidden.
        this.loginViewModel.enterCodeSubject.toObservable(this).filter(NonBlankEventFilter.INSTANCE).doOnNext(new PolicyHideConsumer<>(this)).subscribe();
        // Dialog visibility and error handling both touch views, so each stream is moved to the
        // main thread first.
        this.loginViewModel.confirmedSubject.toObservable(this).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new DialogVisibilityConsumer<>(this)).subscribe();
        this.loginViewModel.errorSubject.toObservable(this).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new LoginErrorConsumer<>(this)).subscribe();
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            LoginItem loginItem = (LoginItem) arguments.getParcelable("key_login_item");
            if (loginItem != null) {
                // Prefill happens only when email and code are both non-blank and expireAt is
                // still in the future. An expireAt equal to the current time counts as expired and
                // takes the logging branch.
                if (kotlin.text.StringsKt.isBlank(loginItem.email) || kotlin.text.StringsKt.isBlank(loginItem.code) || loginItem.expireAt <= System.currentTimeMillis()) {
                    LoginPopupEnterEvent loginPopupEnterEvent = new LoginPopupEnterEvent();
                    String referrerChannel = loginItem.referrerChannel.key;
                    String key = LoginPopupEnterEvent.LoginPopupKey.REFERRER_CHANNEL.key;
                    try {
                        loginPopupEnterEvent.data.put(key, referrerChannel);
                    } catch (org.json.JSONException e) {
                        // A JSONException from put is rethrown unchecked instead of being
                        // swallowed.
                        throw new IllegalStateException(e);
                    }
                    this.ventiAmplitude.logEvent2(loginPopupEnterEvent);
                } else {
                    EnterCodeViewModel viewModel = this.loginViewModel;
                    EnterCode enterCode = new EnterCode(loginItem.email, loginItem.code);
                    // The code is dispatched to enterCodeSubject, which the subscription above
                    // also observes, before the email form is added.
                    viewModel.enterCodeSubject.dispatchValue(enterCode);
                    switchToEmailLogin();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        SnsAuthModule currentModule = this.snsAuthModule;
        // Results go to the SNS module only when one has been chosen and it reports isSupported;
        // otherwise they are ignored.
        if (currentModule != null && currentModule.isSupported()) {
            SnsAuthModule module = this.snsAuthModule;
            if (module != null) {
                module.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * Returns null without caching when the fragment has no view yet. A found view is cached by
     * id; a null lookup is stored too, but it reads as a miss and is looked up again on the next
     * call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is STYLE_NO_TITLE, used with the bottom-up dialog theme.
        setStyle(1, R.style.AppTheme_Dialog_Light_BottomUp);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_login_dialog, viewGroup, false);
    }

    public final FileRepository getWebRepository() {
        return this.webRepository;
    }

    public final io.reactivex.disposables.Disposable createSnsLoginFlow(SnsChannel snsChannel) {
        SnsAuthModule module = this.snsAuthModule;
        if (module == null) {
            // Throws a NullPointerException when no SnsAuthModule has been chosen.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // Auth errors are shown as a toast here; the flow then completes empty, so the final
        // subscribe never receives an error.
        io.reactivex.Maybe loginMaybe = module.login(this, snsChannel).doOnError(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                Throwable error = (Throwable) o;
                ErrorToaster.reportError$default(LoginDialogFragment.this.ventiErrorToast, error, false, 0, 6);
            }
        });
        // Errors end the flow quietly after the toast
        return loginMaybe.onErrorResumeNext(io.reactivex.Maybe.empty()).filter(LoginResultFilter.INSTANCE).doOnSuccess(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                SnsAuthResult result = (SnsAuthResult) o;
                EnterCodeViewModel viewModel = LoginDialogFragment.this.loginViewModel;
                // The result's email field is sent as the first LoginSocialReq argument, together
                // with the login type code and the SNS id.
                String accessToken = result.email;
                String snsId = result.snsId;
                SnsChannel snsType = result.snsType;
                // Ordinal 1 gives FACEBOOK, ordinal 2 or 3 gives KAKAO_TALK and ordinal 6 gives
                // GOOGLE; any other ordinal throws IllegalArgumentException inside doOnSuccess.
                int ordinal = snsType.ordinal();
                LoginType loginType;
                if (ordinal != 1) {
                    if (ordinal != 2 && ordinal != 3) {
                        if (ordinal != 6) {
                            throw new IllegalArgumentException("invalid sns type");
                        }
                        loginType = LoginType.GOOGLE;
                    } else {
                        loginType = LoginType.KAKAO_TALK;
                    }
                } else {
                    loginType = LoginType.FACEBOOK;
                }
                io.reactivex.disposables.CompositeDisposable disposables = viewModel.disposables;
                UserRepository userRepository = viewModel.userRepository;
                UserApi userApi = userRepository.userApi;
                io.reactivex.Single loginRequest = userApi.loginSocial(new LoginSocialReq(accessToken, loginType.code, snsId))
                        .map(LoginRespExtractor.INSTANCE).doOnSuccess(new LoginTypeSaver<>(userRepository, loginType));
                // The request is added to the view model's CompositeDisposable, so it outlives
                // this callback. Success is delayed 500 ms before LoginSuccessConsumer runs,
                // loading starts on subscribe, and doOnEvent sees both success and failure.
                disposables.add(loginRequest.delay(500L, TimeUnit.MILLISECONDS).doOnSuccess(new LoginSuccessConsumer<>(viewModel, loginType))
                        .doOnSubscribe(new StartLoadingConsumer<>(viewModel)).doOnEvent(new LoginFailureBiConsumer<>(viewModel))
                        .doOnError(new LoginErrorConsumer2<>(viewModel)).subscribe());
            }
        }).subscribe();
    }

    @Override
    public void onDestroyView() {
        // Reports the email-login outcome before the view is torn down; the listener is null
        // unless switchToEmailLogin has run.
        kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> listener = this.dismissListener;
        if (listener != null) {
            listener.invoke(this.emailLoggedIn);
        }
        super.onDestroyView();
        // Clearing the cache drops the destroyed views, so a recreated view is looked up fresh.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final void submitLoginItem(LoginItem loginItem) {
        // Only email and code are sent; the rest of the LoginItem is not used.
        this.loginViewModel.submitCode(new EnterCode(loginItem.email, loginItem.code));
    }

    public final void switchToEmailLogin() {
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) findCachedView(ResourceIds.fr_login_sns_layout);
        // Visibility 4 is INVISIBLE, so the SNS buttons are hidden but keep their space.
        linearLayoutCompat.setVisibility(4);
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        constraintSet.clone((ConstraintLayout) findCachedView(ResourceIds.fr_login_dialog_layout));
        TextView textView = (TextView) findCachedView(ResourceIds.fr_login_policy);
        int id = textView.getId();
        // Side 4 is BOTTOM and side 3 is TOP: the policy text loses its bottom constraint and is
        // placed below the email content container.
        constraintSet.clear(id, 4);
        TextView textView2 = (TextView) findCachedView(ResourceIds.fr_login_policy);
        int policyId = textView2.getId();
        FrameLayout frameLayout = (FrameLayout) findCachedView(ResourceIds.fr_login_enter_email_content);
        int contentId = frameLayout.getId();
        constraintSet.connect(policyId, 3, contentId, 4);
        // The changes take effect only when applied to the same layout they were cloned from.
        constraintSet.applyTo((ConstraintLayout) findCachedView(ResourceIds.fr_login_dialog_layout));
        androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
        FrameLayout frameLayout2 = (FrameLayout) findCachedView(ResourceIds.fr_login_enter_email_content);
        int containerId = frameLayout2.getId();
        // The email fragment gets a new LoginItem with the OTHERS referrer, not the LoginItem in
        // this dialog's arguments.
        LoginItem create = LoginItem.Companion.create(MyPageReferrer.OTHERS);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_login_item", create);
        EmailLoginFragment emailLoginFragment = new EmailLoginFragment();
        emailLoginFragment.setArguments(bundle);
        // onDestroyView later calls this, so dismissing the dialog also dismisses the email
        // fragment.
        this.dismissListener = new EmailFragmentDismisser(emailLoginFragment);
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, emailLoginFragment, "loginEmailFragment");
        transaction.show(emailLoginFragment);
        // commit is asynchronous, so the fragment tagged loginEmailFragment is added on a later
        // main-thread pass.
        transaction.commit();
    }
}
