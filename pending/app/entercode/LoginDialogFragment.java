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
import app.core.auth.kakao.KakaoLoginDialog;
import app.format.CountryDetector;
import app.account.LoginRespExtractor;
import app.account.LoginTypeSaver;
import app.core.data.account.UserApi;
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

/**
 * Bottom-up login dialog offering Google, Kakao, Facebook and email sign-in; when dismissed it
 * reports to dismissListener whether email login completed.
 */
public final class LoginDialogFragment extends b6.c.f.b {

    public ErrorToaster ventiErrorToast;

    public AmplitudeLogger ventiAmplitude;

    public CountryDetector countryHelper;

    public TaggedFragmentFactory dialogFragmentController;

    public FileRepository webRepository;
    public LoginViewModel loginViewModel;
    public d6.r.b.l<? super Boolean, d6.m> dismissListener;
    public boolean emailLoggedIn;
    public SnsAuthModule snsAuthModule;
    public HashMap viewCache;

    public static final c.b.v.c_2 access$createSnsLoginFlow(LoginDialogFragment fragment, SnsChannel snsChannel) {
        return fragment.createSnsLoginFlow(snsChannel);
    }

    public static final void access$onSnsLoginClicked(LoginDialogFragment fragment, SnsChannel snsChannel) {
        LoginViewModel viewModel = fragment.loginViewModel;
        SnsLoginManager snsAuthModuleProvider = viewModel.snsAuthModuleProvider;
        // The handler must be stored before any flow starts, because createSnsLoginFlow and
        // activity results read snsAuthModule.
        fragment.snsAuthModule = snsAuthModuleProvider.selectHandler(snsChannel);
        // Kakao first shows its own chooser; its two listeners decide how the Kakao login
        // proceeds.
        if (snsChannel == SnsChannel.KAKAO) {
            KakaoLoginDialog kakaoLoginDialog = new KakaoLoginDialog();
            kakaoLoginDialog.easyLoginListener = new KakaoLoginClickListener(0, fragment);
            kakaoLoginDialog.otherLoginListener = new KakaoLoginClickListener(1, fragment);
            kakaoLoginDialog.R0(fragment.B(), null);
        } else {
            fragment.createSnsLoginFlow(snsChannel);
        }
    }

    public static final void access$switchToEmailLogin(LoginDialogFragment fragment) {
        fragment.switchToEmailLogin();
    }

    /**
     * The LoginItem travels in the arguments under "key_login_item", the same key N reads back.
     */
    public static final LoginDialogFragment newInstance(LoginItem loginItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_login_item", loginItem);
        LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
        loginDialogFragment.B0(bundle);
        return loginDialogFragment;
    }

    @Override
    public void N(Bundle bundle) {
        super.N(bundle);
        Dialog dialog = this.k0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // 1024 is SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, so the layout draws under a
                // transparent status bar; the top padding below compensates.
                decorView.setSystemUiVisibility(1024);
                window.setStatusBarColor(0);
            }
        }
        // Throttled clicks on the sign-in buttons
        k3.i.a.d.e.o.r.x((ConstraintLayout) findCachedView(ResourceIds.fr_login_google)).C(300L, TimeUnit.MILLISECONDS)
                .o(new SocialLoginConsumer<>(0, this)).z();
        k3.i.a.d.e.o.r.x((ConstraintLayout) findCachedView(ResourceIds.fr_login_kakao)).C(300L, TimeUnit.MILLISECONDS)
                .o(new SocialLoginConsumer<>(1, this)).z();
        k3.i.a.d.e.o.r.x((ConstraintLayout) findCachedView(ResourceIds.fr_login_facebook)).C(300L, TimeUnit.MILLISECONDS)
                .o(new SocialLoginConsumer<>(2, this)).z();
        k3.i.a.d.e.o.r.x((ConstraintLayout) findCachedView(ResourceIds.fr_login_email)).C(300L, TimeUnit.MILLISECONDS)
                .o(new SocialLoginConsumer<>(3, this)).z();
        TextView textView = (TextView) findCachedView(ResourceIds.fr_login_policy);
        SpannableString guideSpannable = new SpannableString(w0().getString(R.string.loginmodal_guide));
        String guideText = guideSpannable.toString();
        String termsText = w0().getString(R.string.set_terms);
        String guidelinesText = w0().getString(R.string.set_communitygudielines);
        String privacyText = w0().getString(R.string.set_privacypolicy);
        // Each link is styled only if the localized guide contains that exact phrase; otherwise
        // the text stays plain.
        if (d6.w.g.a(guideText, termsText, false, 2)) {
            int start = d6.w.g.h(guideText, termsText, 0, false, 6);
            int end = termsText.length() + start;
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not extend
            // the link.
            guideSpannable.setSpan(new WebLinkSpan(termsText, this), start, end, 33);
            guideSpannable.setSpan(new ForegroundColorSpan(a6.i.f.a.c(w0(), R.color.policyColor)), start, end, 33);
        }
        if (d6.w.g.a(guideText, guidelinesText, false, 2)) {
            int start = d6.w.g.h(guideText, guidelinesText, 0, false, 6);
            int end = guidelinesText.length() + start;
            guideSpannable.setSpan(new TermsLinkSpan(guidelinesText, this), start, end, 33);
            guideSpannable.setSpan(new ForegroundColorSpan(a6.i.f.a.c(w0(), R.color.policyColor)), start, end, 33);
        }
        if (d6.w.g.a(guideText, privacyText, false, 2)) {
            int start = d6.w.g.h(guideText, privacyText, 0, false, 6);
            int end = privacyText.length() + start;
            guideSpannable.setSpan(new PolicyLinkSpan(privacyText, this), start, end, 33);
            guideSpannable.setSpan(new ForegroundColorSpan(a6.i.f.a.c(w0(), R.color.policyColor)), start, end, 33);
        }
        textView.setText(guideSpannable);
        k3.d.b.a.a.L((TextView) findCachedView(ResourceIds.fr_login_policy), "fr_login_policy");
        ((TitleBar) findCachedView(ResourceIds.fr_login_dialog_title_bar)).getLeftClick().setOnClickListener(new ResendClickListener(this));
        // The Kakao button is revealed only for Korea.
        if (this.countryHelper.isKorea()) {
            ConstraintLayout kakaoButton = (ConstraintLayout) findCachedView(ResourceIds.fr_login_kakao);
            kakaoButton.setVisibility(0);
        }
        Context context = w0();
        ConstraintLayout dialogLayout = (ConstraintLayout) findCachedView(ResourceIds.fr_login_dialog);
        Context resourcesContext = w0();
        Resources resources = resourcesContext.getResources();
        // 10 dp in pixels, e.g. 30 px at density 3.0.
        int extraPadding = (int) TypedValue.applyDimension(1, 10.0f, resources.getDisplayMetrics());
        // Push the content below the status bar
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system status bar dimension is missing, the existing top padding is reused
        // instead.
        int topPadding = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : dialogLayout.getPaddingTop();
        dialogLayout.setPadding(dialogLayout.getPaddingLeft(), topPadding + extraPadding, dialogLayout.getPaddingRight(), dialogLayout.getPaddingBottom());
        Context hostContext = u();
        // u() may be null when detached, giving a null string here.
        SpannableString emailSpannable = new SpannableString(hostContext != null ? hostContext.getString(R.string.login_with_signed_up_email) : null);
        emailSpannable.setSpan(new UnderlineSpan(), 0, emailSpannable.length(), 0);
        TextView emailTextView = (TextView) findCachedView(ResourceIds.fr_login_email_text);
        emailTextView.setText(emailSpannable);
        this.loginViewModel.viewEvents.m(this).o(new LoginTypeConsumer<>(0, this)).x(c.b.u.b.a.a())
                .o(new LoginTypeConsumer<>(1, this)).o(new EmailLoginDoneConsumer<>(this)).z();
        this.loginViewModel.enterCode.m(this).p(NonBlankEventFilter.INSTANCE).o(new PolicyHideConsumer<>(this)).z();
        this.loginViewModel.dialogVisibility.m(this).x(c.b.u.b.a.a()).o(new DialogVisibilityConsumer<>(this)).z();
        this.loginViewModel.error.m(this).x(c.b.u.b.a.a()).o(new LoginErrorConsumer<>(this)).z();
        Bundle arguments = this.k_2;
        if (arguments != null) {
            LoginItem loginItem = (LoginItem) arguments.getParcelable("key_login_item");
            if (loginItem != null) {
                // A blank email or code, or an expired item, falls back to the normal popup and
                // logs its referrer channel; a valid one skips straight to code entry.
                if (d6.w.g.i(loginItem.email) || d6.w.g.i(loginItem.code) || loginItem.expireAt <= System.currentTimeMillis()) {
                    LoginPopupEnterEvent loginPopupEnterEvent = new LoginPopupEnterEvent();
                    String referrerChannel = loginItem.referrerChannel.key;
                    String key = LoginPopupEnterEvent.LoginPopupKey.REFERRER_CHANNEL.key;
                    loginPopupEnterEvent.properties.put(key, referrerChannel);
                    this.ventiAmplitude.logEvent(loginPopupEnterEvent);
                } else {
                    LoginViewModel viewModel = this.loginViewModel;
                    EnterCode enterCode = new EnterCode(loginItem.email, loginItem.code);
                    viewModel.enterCode.o(enterCode);
                    switchToEmailLogin();
                }
            }
        }
    }

    @Override
    public void O(int requestCode, int resultCode, Intent intent) {
        SnsAuthModule currentModule = this.snsAuthModule;
        // Results are forwarded only to the handler chosen by the last SNS click.
        if (currentModule != null && currentModule.isSupported()) {
            SnsAuthModule module = this.snsAuthModule;
            if (module != null) {
                module.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * Caches views by id, including null results; returns null without caching while the fragment
     * has no view.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.K;
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void T(Bundle bundle) {
        super.T(bundle);
        Q0(1, R.style.AppTheme_Dialog_Light_BottomUp);
    }

    @Override
    public View W(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_login_dialog, viewGroup, false);
    }

    public final FileRepository getWebRepository() {
        return this.webRepository;
    }

    /**
     * Requires snsAuthModule to be set first; a null module throws.
     */
    public final c.b.v.c_2 createSnsLoginFlow(SnsChannel snsChannel) {
        SnsAuthModule module = this.snsAuthModule;
        if (module == null) {
            d6.r.c.g.f();
            throw null;
        }
        c.b.h loginMaybe = module.login(this, snsChannel).c(new c.b.x.f() {
            @Override
            public void f(Object o) {
                Throwable error = (Throwable) o;
                ErrorToaster.reportError$default(LoginDialogFragment.this.ventiErrorToast, error, false, 0, 6);
            }
        });
        // Errors end the flow quietly after the toast
        c.b.y.e.c.f empty = c.b.y.e.c.f.f;
        c.b.y.b.b.a(empty, "next is null");
        c.b.y.b.a.i resumeFunction = new c.b.y.b.a.i<>(empty);
        c.b.y.b.b.a(resumeFunction, "resumeFunction is null");
        return new c.b.y.e.c.o<>(loginMaybe, resumeFunction, true).f(LoginResultFilter.INSTANCE).e(new c.b.x.f() {
            @Override
            public void f(Object o) {
                SnsAuthResult result = (SnsAuthResult) o;
                LoginViewModel viewModel = LoginDialogFragment.this.loginViewModel;
                String accessToken = result.accessToken;
                String snsId = result.snsId;
                SnsChannel snsType = result.snsType;
                int ordinal = snsType.ordinal();
                LoginType loginType;
                // Maps channel ordinals to login types: 1 Facebook, 2 and 3 Kakao Talk, 6 Google;
                // any other throws.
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
                c.b.v.b disposables = viewModel.disposables;
                UserRepository userRepository = viewModel.userRepository;
                UserApi userApi = userRepository.userApi;
                c.b.r loginRequest = userApi.loginSocial(new LoginSocialReq(accessToken, loginType.value, snsId))
                        .n(LoginRespExtractor.INSTANCE).h(new LoginTypeSaver<>(userRepository, loginType));
                // The request is held in the view model's disposables, so it outlives this dialog.
                disposables.c(loginRequest.d(500L, TimeUnit.MILLISECONDS).h(new SocialLoginSuccessConsumer<>(viewModel, loginType))
                        .g(new SocialLoginSubscribeConsumer<>(viewModel)).f(new SocialLoginErrorConsumer<>(viewModel))
                        .e(new SocialLoginEventConsumer<>(viewModel)).o());
            }
        }).j();
    }

    @Override
    public void Y() {
        // The listener is called before teardown so it can still dismiss the child email fragment.
        d6.r.b.l<? super Boolean, d6.m> listener = this.dismissListener;
        if (listener != null) {
            listener.c(this.emailLoggedIn);
        }
        super.Y();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final void submitLoginItem(LoginItem loginItem) {
        this.loginViewModel.submitCode(new EnterCode(loginItem.email, loginItem.code));
    }

    public final void switchToEmailLogin() {
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) findCachedView(ResourceIds.fr_login_sns_layout);
        // INVISIBLE rather than GONE, so the hidden SNS buttons still occupy layout space.
        linearLayoutCompat.setVisibility(4);
        a6.g.b.c_2 constraintSet = new a6.g.b.c_2();
        constraintSet.c((ConstraintLayout) findCachedView(ResourceIds.fr_login_dialog_layout));
        TextView textView = (TextView) findCachedView(ResourceIds.fr_login_policy);
        int id = textView.getId();
        // The policy text's existing anchors are cleared before it is re-anchored under the email
        // content.
        if (constraintSet.a_5.containsKey(id)) {
            a6.g.b.c_2.a constraint = constraintSet.a_5.get(id);
            constraint.n = -1;
            constraint.o = -1;
            constraint.G = -1;
            constraint.N = -1;
        }
        TextView textView2 = (TextView) findCachedView(ResourceIds.fr_login_policy);
        int policyId = textView2.getId();
        FrameLayout frameLayout = (FrameLayout) findCachedView(ResourceIds.fr_login_enter_email_content);
        int contentId = frameLayout.getId();
        if (!constraintSet.a_5.containsKey(policyId)) {
            constraintSet.a_5.put(policyId, new a6.g.b.c_2.a());
        }
        a6.g.b.c_2.a policyConstraint = constraintSet.a_5.get(policyId);
        policyConstraint.m = contentId;
        policyConstraint.l = -1;
        policyConstraint.p = -1;
        constraintSet.a((ConstraintLayout) findCachedView(ResourceIds.fr_login_dialog_layout));
        a6.n.d.r fragmentManager = t();
        FrameLayout frameLayout2 = (FrameLayout) findCachedView(ResourceIds.fr_login_enter_email_content);
        int containerId = frameLayout2.getId();
        LoginItem create = LoginItem.Companion.create(MyPageReferrer.OTHERS);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_login_item", create);
        EmailLoginFragment emailLoginFragment = new EmailLoginFragment();
        emailLoginFragment.B0(bundle);
        // Dismissing this dialog then also dismisses the email fragment.
        this.dismissListener = new EmailFragmentDismisser(emailLoginFragment);
        a6.n.d.a0 transaction = new a6.n.d.a(fragmentManager);
        transaction.i(containerId, emailLoginFragment, "loginEmailFragment");
        // The fragment is added and shown in one transaction, committed asynchronously.
        transaction.l(emailLoginFragment);
        transaction.f();
    }
}
