package app.entercode;

import android.widget.EditText;

import app.ResourceIds;
import app.account.NonNullResponseFilter;
import app.account.UserApi;
import app.account.UserRepository;
import app.amplitude.AmplitudeLogger;
import app.analytics.event.login.LoginMailSendEvent;
import io.venti.data.user.GenerateCodeReq;

/**
 * Handles a passing send tap by logging the send event, then asking the server to mail a code to
 * the address currently in the email field.
 */
public final class SendCodeConsumer<T> implements c.b.x.f<Object> {
    public final EmailLoginFragment fragment;

    @Override
    public final void f(Object it) {
        LoginMailSendEvent event = new LoginMailSendEvent();
        AmplitudeLogger amplitude = this.fragment.appAmplitude;
        if (amplitude == null) {
            d6.r.c.g.h("appAmplitude");
            throw null;
        }

        amplitude.logEvent2(event);
        EmailLoginFragment loginFragment = this.fragment;
        EnterCodeViewModel viewModel = loginFragment.loginViewModel;
        if (viewModel == null) {
            d6.r.c.g.h("loginViewModel");
            throw null;
        }

        EditText emailText = (EditText)loginFragment.findCachedView(ResourceIds.fr_login_enter_email);
        d6.r.c.g.b(emailText, "fr_login_enter_email");
        String email = emailText.getText().toString();
        c.b.v.b disposables = viewModel.disposables;
        UserRepository userRepository = viewModel.userRepository;
        if (userRepository == null) {
            d6.r.c.g.h("userRepository");
            throw null;
        }

        UserApi userApi = userRepository.userApi;
        if (userApi == null) {
            d6.r.c.g.h("userApi");
            throw null;
        }

        c.b.r request = userApi.generateCode(new GenerateCodeReq(email)).n(NonNullResponseFilter.INSTANCE);
        d6.r.c.g.b(request, "userApi.generateCode(Gen\u2026            .map { true }");
        // The request is added to the view model's disposables, so it is tied to the view model's
        // lifetime rather than the fragment's.
        disposables.c(request.h(new NavigationEventConsumer<>(viewModel)).g(new GenerateCodeSubscribeConsumer<>(viewModel)).f(new GenerateCodeEventConsumer<>(viewModel)).e(new GenerateCodeErrorConsumer<>(viewModel)).o());
    }

    public SendCodeConsumer(EmailLoginFragment fragment) {
        this.fragment = fragment;
    }
}
