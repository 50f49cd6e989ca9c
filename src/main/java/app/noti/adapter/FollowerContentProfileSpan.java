/*
 * Makes the profile part of a follower-content notification clickable without an underline, and
 * reports the row's list position with ClickTarget.PROFILE to the adapter's callback.
 */
package app.noti.adapter;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import io.venti.data.noti.NotiFollowerNewContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FollowerContentProfileSpan extends ClickableSpan {
    public final Function2<? super Integer, ? super NotiAdapter.ClickTarget, Unit> callback;
    public final int position;

    public FollowerContentProfileSpan(int start, String text, NotiFollowerNewContent notiFollowerNewContent, SpannableString spannableString, Function2<? super Integer, ? super NotiAdapter.ClickTarget, Unit> callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    /**
     * Only underlining is switched off, so the default link colour still applies. A null paint
     * makes the Kotlin check throw before the throw null is reached.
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
        // Each click with a non-null widget calls the callback once; for example, position 5 gives
        // callback(5, PROFILE). A null widget throws from the parameter check.
        if (view != null) {
            this.callback.invoke(Integer.valueOf(this.position), NotiAdapter.ClickTarget.PROFILE);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "widget");
            throw null;
        }
    }
}
