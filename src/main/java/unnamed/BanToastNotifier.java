/*
 * Consumer that ignores its input and shows a custom toast with the member-ban success string,
 * using the context of the target ContentPageFragment. $id 0 and 1 run the same steps, and any
 * other id throws a NullPointerException. Each call inflates a fresh toast layout and builds a new
 * Toast, so calls share no state. The fragment must be attached, since requireContext() is called
 * on it twice.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.content.page.ContentPageFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;

public final class BanToastNotifier<T> implements Consumer {
    public final int $id;
    public final Object target;

    public BanToastNotifier(int i, Object obj) {
        this.$id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$id;
        // Branch 1 repeats the steps of branch 0 line for line.
        if (i != 0) {
            if (i == 1) {
                Context context = ((ContentPageFragment) this.target).requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                String string = ((ContentPageFragment) this.target).requireContext().getString(R.string.success_member_ban);
                LayoutInflater from = LayoutInflater.from(context);
                // Inflated with no parent because the view becomes the toast's whole content; the
                // text view inside it must exist or the null check below throws.
                View inflate = from.inflate(R.layout.toast_white, null);
                Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…layout.toast_white, null)");
                TextView textView = (TextView) inflate.findViewById(R.id.toast_common_text);
                Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                textView.setText(string);
                Toast toast = new Toast(context);
                toast.setView(inflate);
                toast.setDuration(0);
                Resources resources = context.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                // The y offset is 30 converted through TypedValue.applyDimension with unit code 1
                // and the display metrics, then truncated to int; the x offset is 0.
                toast.setGravity(87, 0, (int) TypedValue.applyDimension(1, 30.0f, resources.getDisplayMetrics()) + 0);
                toast.show();
                return;
            }
            throw null;
        }
        // Same sequence as branch 1: resolve the string, inflate the layout, set the text, then
        // position and show the toast.
        Context context2 = ((ContentPageFragment) this.target).requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "requireContext()");
        String string2 = ((ContentPageFragment) this.target).requireContext().getString(R.string.success_member_ban);
        LayoutInflater from2 = LayoutInflater.from(context2);
        View inflate2 = from2.inflate(R.layout.toast_white, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate2, "LayoutInflater.from(cont…layout.toast_white, null)");
        TextView textView2 = (TextView) inflate2.findViewById(R.id.toast_common_text);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "textView");
        textView2.setText(string2);
        Toast toast2 = new Toast(context2);
        toast2.setView(inflate2);
        toast2.setDuration(0);
        Resources resources2 = context2.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources2, "context.resources");
        toast2.setGravity(87, 0, (int) TypedValue.applyDimension(1, 30.0f, resources2.getDisplayMetrics()) + 0);
        toast2.show();
    }
}
