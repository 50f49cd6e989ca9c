/*
 * On each emitted Boolean, whose value is ignored, prepares a "reported" toast using the
 * fragment's context. It loads the common_reported string and the toast_white layout's
 * toast_common_text view, then passes them to the static helpers that follow.
 */
package app.reply;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import io.venti.R;

public final class ReportToastConsumer<T> implements io.reactivex.functions.Consumer {
    public final ReplyFragment fragment;

    public ReportToastConsumer(ReplyFragment replyFragment) {
        this.fragment = replyFragment;
    }

    @Override
    public void accept(Object o) {
        Boolean bool = (Boolean) o;
        // requireContext throws IllegalStateException when the fragment has no context, so this
        // consumer must run while the fragment is attached.
        Context context = this.fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        String string = this.fragment.requireContext().getString(R.string.common_reported);
        View view = k3.d.b.a.a.X(context, R.layout.toast_white, null, "LayoutInflater.from(cont…layout.toast_white, null)");
        TextView textView = (TextView) view.findViewById(R.id.toast_common_text);
        Toast toast = k3.d.b.a.a.c(textView, "textView", string, context, view, 0);
        // Positions the toast 30dp above the bottom and shows it
        k3.d.b.a.a.G((int) k3.d.b.a.a.b(context, "context.resources", 1, 30.0F), 0, toast, 87, 0);
    }
}
