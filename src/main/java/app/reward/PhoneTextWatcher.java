/*
 * Cleans the phone field after every edit and mirrors it into the fragment. It strips the
 * characters matched by the fragment's phonePattern, cuts the text to ten characters, stores the
 * result in RewardFragment.phoneNumber for WithdrawClickConsumer to read, and switches the confirm
 * button's background between its active and inactive shapes.
 */
package app.reward;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.ResourceIds;

import io.venti.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class PhoneTextWatcher implements TextWatcher {
    public final RewardFragment fragment;

    public PhoneTextWatcher(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Strip everything that is not a digit
        if (new Regex(this.fragment.phonePattern).containsMatchIn(String.valueOf(editable))) {
            ((EditText) this.fragment.findViewCached(ResourceIds.fr_reward_phone_input)).setText(new Regex(this.fragment.phonePattern).replace(String.valueOf(editable), ""));
            // Each setText re-runs this watcher before returning; the nested pass finds nothing
            // left to strip, so the recursion stops. setText resets the cursor, so it is moved to
            // the end, e.g. after "12a3" collapses to "123".
            EditText editText = (EditText) this.fragment.findViewCached(ResourceIds.fr_reward_phone_input);
            EditText editText2 = (EditText) this.fragment.findViewCached(ResourceIds.fr_reward_phone_input);
            Intrinsics.checkExpressionValueIsNotNull(editText2, "fr_reward_phone_input");
            editText.setSelection(editText2.getText().toString().length());
        }
        // Keep at most ten digits
        EditText editText3 = (EditText) this.fragment.findViewCached(ResourceIds.fr_reward_phone_input);
        Intrinsics.checkExpressionValueIsNotNull(editText3, "fr_reward_phone_input");
        // The length is taken from the already stripped text; an 11-digit entry loses its last
        // digit and the cursor is placed after the tenth.
        if (editText3.getText().toString().length() > 10) {
            EditText editText4 = (EditText) this.fragment.findViewCached(ResourceIds.fr_reward_phone_input);
            EditText editText5 = (EditText) this.fragment.findViewCached(ResourceIds.fr_reward_phone_input);
            Intrinsics.checkExpressionValueIsNotNull(editText5, "fr_reward_phone_input");
            editText4.setText(editText5.getText().toString().subSequence(0, 10));
            ((EditText) this.fragment.findViewCached(ResourceIds.fr_reward_phone_input)).setSelection(10);
        }
        RewardFragment rewardFragment = this.fragment;
        EditText editText6 = (EditText) rewardFragment.findViewCached(ResourceIds.fr_reward_phone_input);
        Intrinsics.checkExpressionValueIsNotNull(editText6, "fr_reward_phone_input");
        // Holds the cleaned field text after each edit.
        rewardFragment.phoneNumber = editText6.getText().toString();
        TextView textView = (TextView) this.fragment.findViewCached(ResourceIds.fr_reward_phone_confirm);
        Intrinsics.checkExpressionValueIsNotNull(textView, "fr_reward_phone_confirm");
        // The background is chosen from the length of the editable passed in: non-empty selects
        // the active shape, empty the inactive one.
        textView.setBackground(String.valueOf(editable).length() > 0 ? this.fragment.requireContext().getDrawable(R.drawable.shape_reward_confirm_active) : this.fragment.requireContext().getDrawable(R.drawable.shape_reward_confirm_inactive));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
