/*
 * Makes the item part of a sub-reply notification clickable without an underline, and reports the
 * row's list position with ClickTarget.ITEM to the adapter's callback.
 */
package app.noti.adapter;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import io.venti.data.noti.NotiSubReply;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SubReplyItemSpan extends ClickableSpan {
    public final Function2<? super Integer, ? super NotiAdapter.ClickTarget, Unit> callback;
    public final int position;

    public SubReplyItemSpan(int start, String text, NotiSubReply notiSubReply, SpannableString spannableString, Function2<? super Integer, ? super NotiAdapter.ClickTarget, Unit> callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    /**
     * Only underlining is removed, and the default link colour stays. A null paint fails the
     * Kotlin parameter check, which throws before the throw null is reached.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        if (textPaint != null) {
            textPaint.setUnderlineText(false);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "ds");
            throw null;
        }
    }

    @Override
    public void onClick(View view) {
        // Each click with a non-null widget calls the callback once; for example, position 6 gives
        // callback(6, ITEM). A null widget throws from the parameter check.
        if (view != null) {
            this.callback.invoke(Integer.valueOf(this.position), NotiAdapter.ClickTarget.ITEM);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "widget");
            throw null;
        }
    }
}
