/*
 * Makes the profile part of a notice clickable. A tap sends the stored position with
 * ClickTarget.PROFILE to the Function2 callback, so the receiver can tell it from a tap on the
 * item text. The span has no underline.
 */
package app.noti.adapter;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import io.venti.data.noti.NotiNotice;

public final class NoticeProfileSpan extends ClickableSpan {

    public final kotlin.jvm.functions.Function2 callback;

    public final int position;

    /**
     * Only the callback and the position j are kept, and every click reports that position.
     */
    public NoticeProfileSpan(int i, String str, NotiNotice notiNotice, SpannableString spannableString, kotlin.jvm.functions.Function2 pVar, int j){
        super();
        this.callback = pVar;
        this.position = j;
    }

    @Override
    public void onClick(View view){
        // A null view fails the Kotlin null check and throws before the callback runs.
        if(view != null) {
            this.callback.invoke(this.position, NotiAdapter.ClickTarget.PROFILE);
        }else{
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "widget");
            throw null;
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint){
        if(textPaint != null) {
            // Skipping super also skips ClickableSpan's link color, so only the underline setting
            // changes.
            textPaint.setUnderlineText(false);
        }else{
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "ds");
            throw null;
        }
    }
}
