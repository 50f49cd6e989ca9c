/*
 * Shows the success_withdraw message as a toast whenever withdrawSubject emits, built from the
 * toast_white layout and its toast_common_text view.
 */
package app.reward;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

import io.venti.R;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawSuccessConsumer<T> implements Consumer<Integer> {
    public final RewardFragment fragment;

    public WithdrawSuccessConsumer(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public void accept(Integer num) {
        // The emitted value is ignored; requireContext throws if the fragment is no longer
        // attached, so an emission after detach fails.
        Context context = this.fragment.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        String string = this.fragment.requireContext().getString(R.string.success_withdraw);
        View toastView = k3.d.b.a.a.X(context, R.layout.toast_white, null, "LayoutInflater.from(cont…layout.toast_white, null)");
        Toast toast = k3.d.b.a.a.c((TextView) toastView.findViewById(R.id.toast_common_text), "textView", string, context, toastView, 0);
        // Shown at the bottom, 30dp above the edge
        k3.d.b.a.a.G((int) k3.d.b.a.a.b(context, "context.resources", 1, 30.0f), 0, toast, 87, 0);
    }
}
