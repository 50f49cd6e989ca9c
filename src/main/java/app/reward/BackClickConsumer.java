/*
 * Closes the hosting activity when a back click reaches it; RewardFragment feeds it the title
 * bar's throttled left clicks.
 */
package app.reward;

import android.app.Activity;

import io.reactivex.functions.Consumer;

public final class BackClickConsumer<T> implements Consumer<Object> {
    public final RewardFragment fragment;

    public BackClickConsumer(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public final void accept(Object obj) {
        // getActivity is null once the fragment is detached, so a late click does nothing.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
