/*
 * Switches the fragment from its email step to its code step each time enterCodeSubject emits. It
 * copies any non-blank email and code from the EnterCode into the fields and shows a guide message
 * with the email in bold. It then restarts the countdown, whose length comes from the login item's
 * expiry time or defaults to ten minutes.
 */
package app.entercode;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.format.CountDownHelper;
import app.format.SpannedFormatter;
import io.venti.R;

public final class ShowCodePageConsumer<T> implements io.reactivex.functions.Consumer {
    public final EmailLoginFragment fragment;

    @Override
    public void accept(Object obj) {
        EnterCode it = (EnterCode) obj;
        LinearLayoutCompat emailLayout = (LinearLayoutCompat)this.fragment.findCachedView(ResourceIds.fr_login_enter_email_layout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(emailLayout, "fr_login_enter_email_layout");
        // INVISIBLE hides the email step but keeps its layout space.
        emailLayout.setVisibility(View.INVISIBLE);
        ConstraintLayout codeLayout = (ConstraintLayout)this.fragment.findCachedView(ResourceIds.fr_login_enter_code_layout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(codeLayout, "fr_login_enter_code_layout");
        codeLayout.setVisibility(View.VISIBLE);
        // Setting text fires the field's watcher, so emailValid or codeValid is recomputed for the
        // new text. A blank value leaves the field as it was.
        if (!kotlin.text.StringsKt.isBlank(it.email)) {
            ((EditText)this.fragment.findCachedView(ResourceIds.fr_login_enter_email)).setText((CharSequence)it.email);
        }

        if (!kotlin.text.StringsKt.isBlank(it.code)) {
            ((EditText)this.fragment.findCachedView(ResourceIds.fr_login_enter_code)).setText((CharSequence)it.code);
        }

        EditText emailText = (EditText)this.fragment.findCachedView(ResourceIds.fr_login_enter_email);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(emailText, "fr_login_enter_email");
        Editable email = emailText.getText();
        SpannableString boldEmail = new SpannableString((CharSequence)email.toString());
        int spanStart = 0;
        int spanEnd = email.toString().length();
        // StyleSpan(1) is Typeface.BOLD, and the span covers the whole email, from 0 to its
        // length.
        CharacterStyle boldStyle = (CharacterStyle)(new StyleSpan(1));
        boldEmail.setSpan(boldStyle, spanStart, spanEnd, 0);
        TextView messageView = (TextView)this.fragment.findCachedView(ResourceIds.fr_login_enter_code_message);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(messageView, "fr_login_enter_code_message");
        String guideFormat = this.fragment.requireContext().getString(R.string.loginmodal_mailguide);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(guideFormat, "requireContext().getStri\u2026ing.loginmodal_mailguide)");
        // The guide string uses %@ placeholders. Replacing them with %s lets SpannedFormatter
        // insert the bold email while keeping its span.
        messageView.setText(SpannedFormatter.format(kotlin.text.StringsKt.replace(guideFormat, "%@", "%s", false), boldEmail));
        // Any running timer is cancelled first so that two countdowns don't both drive onTick2.
        if (this.fragment.countDownTimer != null) {
            CountDownHelper oldTimer = this.fragment.countDownTimer;
            if (oldTimer != null) {
                oldTimer.cancel();
            }
        }

        // Default countdown is ten minutes unless the login item carries an expiry time
        long millisLeft = 600000L;
        Bundle arguments = this.fragment.getArguments();
        LoginItem loginItem;
        if (arguments != null) {
            loginItem = (LoginItem)arguments.getParcelable("key_login_item");
        } else {
            loginItem = null;
        }

        if (loginItem != null && loginItem.expireAt != 0L) {
            // The remaining time is expireAt minus now; for example, an expiry 90000 ms away
            // starts the counter at 01:30. An expiry already passed gives 1000 ms, so the timer
            // still runs for one second.
            millisLeft =  loginItem.expireAt > System.currentTimeMillis() ? loginItem.expireAt - System.currentTimeMillis() : 1000L;
        }

        // Ticks every 1000 ms into the fragment's onTick2 and ends in its onFinished.
        this.fragment.countDownTimer = new CountDownHelper(millisLeft, 1000L, ((CountDownHelper.Listener)this.fragment));
        CountDownHelper timer = this.fragment.countDownTimer;
        if (timer != null) {
            timer.start();
        }

    }

    public ShowCodePageConsumer(EmailLoginFragment fragment) {
        this.fragment = fragment;
    }
}
