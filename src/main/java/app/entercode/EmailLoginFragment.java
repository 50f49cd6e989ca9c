/*
 * Runs a two-step email sign-in dialog: the user enters an email and asks for a code, then enters
 * that code. Two text watchers keep emailValid and codeValid current and recolour the matching
 * send buttons. The email send stream passes items only while emailValid is set, then hands them
 * to SendCodeConsumer. When the view model's enterCodeSubject emits, ShowCodePageConsumer switches
 * to the code layout and starts a countdown, which reports back through onTick2. Views are looked
 * up through findCachedView, and onDestroyView clears that cache.
 */
package app.entercode;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ResourceIds;
import app.amplitude.AmplitudeLogger;
import app.format.CountDownHelper;
import io.venti.R;

public final class EmailLoginFragment extends dagger.android.support.DaggerDialogFragment implements CountDownHelper.Listener {
    public final String emailRegex;
    public final TextWatcher emailWatcher;
    public final String whitespaceRegex;
    public final String codeRegex;
    public final TextWatcher codeWatcher;
    /**
     * Maps a view id to the view found under getView(). It is created on first lookup and emptied
     * in onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Every read of this field checks for null and throws the uninitialized-property exception if
     * it was never set.
     */
    public EnterCodeViewModel loginViewModel;
    public AmplitudeLogger appAmplitude;
    public CountDownHelper countDownTimer;
    /**
     * Written by emailWatcher and read by EmailValidPredicate, so it decides whether a send item
     * reaches SendCodeConsumer.
     */
    public boolean emailValid;
    /**
     * Written by codeWatcher after each edit. It only chooses the code send button's background.
     */
    public boolean codeValid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "inflater");
            throw null;
        }

        // attachToRoot is false because the fragment hands the returned view back to be attached,
        // not the inflater.
        return inflater.inflate(R.layout.fragment_login_email, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            LoginItem loginItem;
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                loginItem = (LoginItem)arguments.getParcelable("key_login_item");
            } else {
                loginItem = null;
            }

            // Auto-submit: an item with a non-blank email and code that has not expired is sent
            // straight to the view model. An expireAt of 0 always fails this check, so default
            // items never auto-submit.
            if (loginItem != null && !kotlin.text.StringsKt.isBlank(loginItem.email) && !kotlin.text.StringsKt.isBlank(loginItem.code) && loginItem.expireAt > System.currentTimeMillis()) {
                EnterCodeViewModel viewModel = this.loginViewModel;
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                    throw null;
                }

                viewModel.submitCode(new EnterCode(loginItem.email, loginItem.code));
            }

            // throttleFirst lets only the first item through in any 300 ms window. The filter then
            // drops it unless emailValid is set, and SendCodeConsumer sends the code request.
            k3.i.a.d.e.o.r.x((TextView)this.findCachedView(ResourceIds.fr_login_enter_email_send)).throttleFirst(300L, TimeUnit.MILLISECONDS).filter(new EmailValidPredicate<>(this)).doOnNext(new SendCodeConsumer<>(this)).subscribe();
            ((EditText)this.findCachedView(ResourceIds.fr_login_enter_email)).addTextChangedListener(this.emailWatcher);
            ((TextView)this.findCachedView(ResourceIds.fr_login_enter_code_send)).setOnClickListener(new LoginClickListener(this));
            ((EditText)this.findCachedView(ResourceIds.fr_login_enter_code)).addTextChangedListener(this.codeWatcher);
            EnterCodeViewModel viewModel = this.loginViewModel;
            if (viewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                throw null;
            }

            // Each EnterCode is handled on the main thread because ShowCodePageConsumer changes
            // visibility and text of views.
            viewModel.enterCodeSubject.toObservable(this).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new ShowCodePageConsumer<>(this)).subscribe();
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            // Cached views belong to the destroyed hierarchy. Clearing the cache makes the next
            // lookup search the newly created view instead of returning a stale one.
            cache.clear();
        }

    }

    @Override
    public void onTick2(long millisUntilFinished) {
        // Splits the remaining time into minutes and seconds. For example, 125000 ms is 125 s,
        // which gives 2 minutes and 5 seconds and the text 02:05. Minutes wrap at 60.
        long second = millisUntilFinished / (long) 1000 % (long) 60;
        long minute = millisUntilFinished / (long) 1000 / (long) 60 % (long) 60;
        TextView counterView = (TextView)this.findCachedView(ResourceIds.fr_login_enter_code_time_counter);
        // findCachedView returns null once the fragment has no view, so a tick that arrives late
        // is skipped.
        if (counterView != null) {
            String format = "%02d:%02d";
            Object[] args = new Object[]{minute, second};
            format = String.format(format, Arrays.copyOf(args, args.length));
            counterView.setText((CharSequence)format);
        }

    }

    /**
     * Nothing happens when the countdown ends; the counter keeps its last text.
     */
    @Override
    public void onFinished() {
    }

    /**
     * Checks viewCache first and only calls getView().findViewById on a miss, then stores the
     * result. Returns null when the fragment has no view. A null lookup result is stored, but get
     * still returns null, so that id is searched again on the next call.
     */
    public View findCachedView(int id) {
        View root = null;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(id);
        if (cachedView == null) {
            root = this.getView();
            if (root == null) {
                return null;
            }

            cachedView = root.findViewById(id);
            this.viewCache.put(id, cachedView);
        }

        return cachedView;
    }

    public EmailLoginFragment() {
        // A letter or digit, optionally separated by single -, _ or . characters, then @, a domain
        // in the same form, and a final suffix of two or more letters.
        this.emailRegex = "[0-9a-zA-Z]([-_.]?[0-9a-zA-Z])*@[0-9a-zA-Z]([-_.]?[0-9a-zA-Z])*\\.[a-zA-Z]{2,}$";     this.emailWatcher = (TextWatcher)(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                EmailLoginFragment fragment = EmailLoginFragment.this;
                fragment.emailValid = (new kotlin.text.Regex(fragment.emailRegex)).matches(String.valueOf(s));
                TextView sendView = (TextView) EmailLoginFragment.this.findCachedView(ResourceIds.fr_login_enter_email_send);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(sendView, "fr_login_enter_email_send");
                // requireContext throws if the fragment is not attached to a context.
                sendView.setBackground(EmailLoginFragment.this.emailValid ? requireContext().getDrawable(R.drawable.shape_common_login_active_button) : (requireContext().getDrawable(R.drawable.shape_common_login_inactive_button)));
            }
        });
        // Three or more letters, digits or hyphens: ab fails and A1-b passes.
        this.codeRegex = "[0-9a-zA-Z-]{3,}$";
        // Matches one whitespace character. It is used both to strip whitespace and to detect that
        // some was present.
        this.whitespaceRegex = "[\\s\\n]";
        this.codeWatcher = (TextWatcher)(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int cursorPosition;

                ((EditText)EmailLoginFragment.this.findCachedView(ResourceIds.fr_login_enter_code)).removeTextChangedListener((TextWatcher)this);
                String strippedCode = (new kotlin.text.Regex(EmailLoginFragment.this.whitespaceRegex)).replace(String.valueOf(s), "");

                // For example, pasting "ab c" leaves "abc" with the cursor at 3. Without
                // whitespace, the earlier selection end is reapplied because setText would
                // otherwise reset it.
                String validCode = strippedCode;
                // Whitespace was removed: put the cursor at the end of the cleaned code
                if ((new kotlin.text.Regex(EmailLoginFragment.this.whitespaceRegex)).containsMatchIn(String.valueOf(s))) {
                    cursorPosition = validCode.length();
                } else {
                    EditText codeView = (EditText)EmailLoginFragment.this.findCachedView(ResourceIds.fr_login_enter_code);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(codeView, "fr_login_enter_code");
                    cursorPosition = codeView.getSelectionEnd();
                }

                EmailLoginFragment fragment = EmailLoginFragment.this;
                // Validity is judged on the stripped text, which is the same text written back
                // into the field.
                fragment.codeValid = (new kotlin.text.Regex(fragment.codeRegex)).matches(validCode);
                ((EditText)EmailLoginFragment.this.findCachedView(ResourceIds.fr_login_enter_code)).setText((CharSequence)validCode);
                ((EditText)EmailLoginFragment.this.findCachedView(ResourceIds.fr_login_enter_code)).setSelection(cursorPosition);
                TextView sendView = (TextView)EmailLoginFragment.this.findCachedView(ResourceIds.fr_login_enter_code_send);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(sendView, "fr_login_enter_code_send");
                sendView.setBackground(EmailLoginFragment.this.codeValid ? EmailLoginFragment.this.requireContext().getDrawable(R.drawable.shape_common_login_active_button) : (EmailLoginFragment.this.requireContext().getDrawable(R.drawable.shape_common_login_inactive_button)));
                ((EditText)EmailLoginFragment.this.findCachedView(ResourceIds.fr_login_enter_code)).addTextChangedListener((TextWatcher)this);
            }
        });
    }
}
