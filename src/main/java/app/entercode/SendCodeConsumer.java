/*
 * Runs each time the email send stream lets an item through. It logs a LoginMailSendEvent, reads
 * the email field, and asks the user API to generate a login code for that email. The request's
 * subscription is added to the view model's disposables, and its success, subscribe, event and
 * error hooks use consumers built on the view model.
 */
package app.entercode;

import android.widget.EditText;

import app.ResourceIds;
import app.account.NonNullResponseFilter;
import app.account.UserApi;
import app.account.UserRepository;
import io.reactivex.Single;
import app.amplitude.AmplitudeLogger;
import app.analytics.event.login.LoginMailSendEvent;
import io.venti.data.user.GenerateCodeReq;

public final class SendCodeConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final EmailLoginFragment fragment;

    @Override
    public final void accept(Object it) {
        LoginMailSendEvent event = new LoginMailSendEvent();
        AmplitudeLogger amplitude = this.fragment.appAmplitude;
        if (amplitude == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appAmplitude");
            throw null;
        }

        // The event is logged before the email is read. Items only reach this point after the
        // upstream filter has checked emailValid.
        amplitude.logEvent2(event);
        EmailLoginFragment loginFragment = this.fragment;
        EnterCodeViewModel viewModel = loginFragment.loginViewModel;
        if (viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }

        EditText emailText = (EditText)loginFragment.findCachedView(ResourceIds.fr_login_enter_email);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(emailText, "fr_login_enter_email");
        // The field's text is sent unchanged; the email watcher validated this same text.
        String email = emailText.getText().toString();
        io.reactivex.disposables.CompositeDisposable disposables = viewModel.disposables;
        // The repository and its userApi are each checked in turn, and either one throws if it was
        // never set.
        UserRepository userRepository = viewModel.userRepository;
        if (userRepository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userRepository");
            throw null;
        }

        UserApi userApi = userRepository.userApi;
        if (userApi == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userApi");
            throw null;
        }

        // The response passes through NonNullResponseFilter.INSTANCE before any of the hooks below
        // see it.
        Single request = userApi.generateLoginCode(new GenerateCodeReq(email)).map(NonNullResponseFilter.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(request, "userApi.generateCode(Gen\u2026            .map { true }");
        // Adding the subscription to the view model's CompositeDisposable means disposing that
        // container cancels the request. On success, NavigationEventConsumer emits
        // EnterCode.empty, which makes the fragment show the code page.
        disposables.add(request.doOnSuccess(new NavigationEventConsumer<>(viewModel)).doOnSubscribe(new EnterCodeSuccessConsumer<>(viewModel)).doOnEvent(new LoadFailureHandler<>(viewModel)).doOnError(new ErrorSubjectConsumer<>(viewModel)).subscribe());
    }

    public SendCodeConsumer(EmailLoginFragment fragment) {
        this.fragment = fragment;
    }
}
