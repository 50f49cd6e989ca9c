/*
 * Reacts to each pair of logged-in flag and login request event; events already marked consumed
 * are ignored. When logged in, an event at ordinal 0 asks the login view model for AFTER_LOGIN
 * mode and the event is then marked consumed. When logged out, any event except FLUSH emits a
 * LoginItem whose referrer depends on the event ordinal, and the event stays unconsumed.
 */
package app.home;

import app.common.ui.RequestLoginEvent;
import app.common.ui.UserAction;
import app.entercode.LoginItem;
import app.referrer.MyPageReferrer;

public final class LoginStateConsumer<T> implements io.reactivex.functions.Consumer {
    public final LoginViewModel viewModel;

    public LoginStateConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void accept(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        boolean booleanValue = ((Boolean) pair.getFirst()).booleanValue();
        RequestLoginEvent requestLoginEvent = (RequestLoginEvent) pair.getSecond();
        // The flag matters because combineLatest re-emits the last event with each new login
        // state; once set, that event produces nothing more.
        boolean isConsumed = requestLoginEvent.isConsumed;
        if (booleanValue && !isConsumed) {
            if (requestLoginEvent.event.ordinal() == 0) {
                this.viewModel.loginRequestRelay.onNext(LoginViewModel.LoginMode.AFTER_LOGIN);
            }
            ((RequestLoginEvent) pair.getSecond()).isConsumed = true;
        } else if (!booleanValue && !isConsumed) {
            MyPageReferrer myPageReferrer;
            UserAction event = ((RequestLoginEvent) pair.getSecond()).event;
            // FLUSH emits nothing; a null event passes this comparison and then throws a Kotlin
            // NPE.
            if (event != UserAction.FLUSH) {
                if (event == null) {
                    kotlin.jvm.internal.Intrinsics.throwJavaNpe("requestLoginEventType");
                    throw null;
                }
                // referrer is chosen by the event's position in its enum
                switch (event.ordinal()) {
                    case 0:
                    case 1:
                        myPageReferrer = MyPageReferrer.UPLOAD;
                        break;
                    case 2:
                        myPageReferrer = MyPageReferrer.JOIN;
                        break;
                    // Example: ordinal 4 or 5 maps to REPLY_END, while unlisted ordinals such as
                    // 3, 6, 7 and 9 fall to OTHERS.
                    case 4:
                    case 5:
                        myPageReferrer = MyPageReferrer.REPLY_END;
                        break;
                    case 8:
                        myPageReferrer = MyPageReferrer.CONTENT_UPVOTE;
                        break;
                    case 10:
                        myPageReferrer = MyPageReferrer.REPLY_UPVOTE;
                        break;
                    default:
                        myPageReferrer = MyPageReferrer.OTHERS;
                        break;
                }
                this.viewModel.eventRelay.onNext(LoginItem.Companion.create(myPageReferrer));
            }
        }
    }
}
