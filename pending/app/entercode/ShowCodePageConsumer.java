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

/**
 * Switches the screen to code entry, fills in any email and code from the event, shows the guide
 * text with the email in bold, and restarts the countdown.
 */
public final class ShowCodePageConsumer<T> implements c.b.x.f {
    public final EmailLoginFragment fragment;

    @Override
    public void f(Object obj) {
        EnterCode it = (EnterCode) obj;
        LinearLayoutCompat emailLayout = (LinearLayoutCompat)this.fragment.findCachedView(ResourceIds.fr_login_enter_email_layout);
        d6.r.c.g.b(emailLayout, "fr_login_enter_email_layout");
        emailLayout.setVisibility(View.INVISIBLE);
        ConstraintLayout codeLayout = (ConstraintLayout)this.fragment.findCachedView(ResourceIds.fr_login_enter_code_layout);
        d6.r.c.g.b(codeLayout, "fr_login_enter_code_layout");
        codeLayout.setVisibility(View.VISIBLE);
        if (!d6.w.g.i(it.email)) {
            ((EditText)this.fragment.findCachedView(ResourceIds.fr_login_enter_email)).setText((CharSequence)it.email);
        }

        if (!d6.w.g.i(it.code)) {
            ((EditText)this.fragment.findCachedView(ResourceIds.fr_login_enter_code)).setText((CharSequence)it.code);
        }

        EditText emailText = (EditText)this.fragment.findCachedView(ResourceIds.fr_login_enter_email);
        d6.r.c.g.b(emailText, "fr_login_enter_email");
        Editable email = emailText.getText();
        SpannableString boldEmail = new SpannableString((CharSequence)email.toString());
        int spanStart = 0;
        int spanEnd = email.toString().length();
        // Style 1 is bold; the span covers the whole email.
        CharacterStyle boldStyle = (CharacterStyle)(new StyleSpan(1));
        boldEmail.setSpan(boldStyle, spanStart, spanEnd, 0);
        TextView messageView = (TextView)this.fragment.findCachedView(ResourceIds.fr_login_enter_code_message);
        d6.r.c.g.b(messageView, "fr_login_enter_code_message");
        String guideFormat = this.fragment.w0().getString(R.string.loginmodal_mailguide);
        d6.r.c.g.b(guideFormat, "requireContext().getStri\u2026ing.loginmodal_mailguide)");
        // The guide string uses "%@" placeholders, which are rewritten to "%s" before formatting.
        messageView.setText(SpannedFormatter.format(d6.w.g.n(guideFormat, "%@", "%s", false, 4), boldEmail));
        // Any earlier countdown is cancelled so that two timers never update the same counter.
        if (this.fragment.countDownTimer != null) {
            CountDownHelper oldTimer = this.fragment.countDownTimer;
            if (oldTimer != null) {
                oldTimer.cancel();
            }
        }

        // Default countdown is ten minutes unless the login item carries an expiry time
        long millisLeft = 600000L;
        Bundle arguments = this.fragment.k_2;
        LoginItem loginItem;
        if (arguments != null) {
            loginItem = (LoginItem)arguments.getParcelable("key_login_item");
        } else {
            loginItem = null;
        }

        if (loginItem != null && loginItem.expireAt != 0L) {
            // An expiry already in the past still gives a one-second countdown rather than zero or
            // a negative time.
            millisLeft =  loginItem.expireAt > System.currentTimeMillis() ? loginItem.expireAt - System.currentTimeMillis() : 1000L;
        }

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
