/*
 * Clickable span for notification text. When tapped, it calls the listener with its stored row
 * position and ClickTarget.PROFILE. updateDrawState skips ClickableSpan's own styling, so the text
 * keeps its normal colour and has no underline.
 */
package app.noti.adapter;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import io.venti.data.noti.NotiLike;

public final class NotiLikeProfileSpan extends ClickableSpan {
    public final kotlin.jvm.functions.Function2 listener;
    public final int position;

    public NotiLikeProfileSpan( int i, String str, NotiLike notiLike, SpannableString spannableString, kotlin.jvm.functions.Function2 listener, int position ) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick( View view ) {
        // The position is boxed because Function2 takes objects; NotiFragment's handler reads it
        // back through Number.
        this.listener.invoke( Integer.valueOf( this.position ), NotiAdapter.ClickTarget.PROFILE );
    }

    @Override
    public void updateDrawState( TextPaint textPaint ) {
        textPaint.setUnderlineText( false );
    }
}
