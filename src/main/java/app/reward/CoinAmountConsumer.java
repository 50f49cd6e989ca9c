/*
 * Shows the view model's coin balance in the reward amount label; RewardFragment runs it on the
 * main thread from its coinAmountLiveData subscription.
 */
package app.reward;

import android.widget.TextView;

import app.ResourceIds;

import io.reactivex.functions.Consumer;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class CoinAmountConsumer<T> implements Consumer<Integer> {
    public final RewardFragment fragment;

    public CoinAmountConsumer(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public void accept(Integer num) {
        TextView textView = (TextView) this.fragment.findViewCached(ResourceIds.fr_reward_amount);
        Intrinsics.checkExpressionValueIsNotNull(textView, "fr_reward_amount");
        // US grouping is used whatever the device locale, so 1234567 shows as "1,234,567".
        textView.setText(NumberFormat.getNumberInstance(Locale.US).format(num));
    }
}
