/*
 * Gates the withdraw confirm button: RewardFragment lets a click through to WithdrawClickConsumer
 * only when the phone field holds at least one character.
 */
package app.reward;

import android.widget.EditText;

import app.ResourceIds;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneInputPredicate<T> implements Predicate<Object> {
    public final RewardFragment fragment;

    public PhoneInputPredicate(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public final boolean test(Object obj) {
        // The event is only checked for null and its value does not matter; a null event fails
        // instead of returning false.
        if (obj != null) {
            EditText editText = (EditText) this.fragment.findViewCached(ResourceIds.fr_reward_phone_input);
            Intrinsics.checkExpressionValueIsNotNull(editText, "fr_reward_phone_input");
            CharSequence text = editText.getText();
            Intrinsics.checkExpressionValueIsNotNull(text, "fr_reward_phone_input.text");
            return text.length() > 0;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
