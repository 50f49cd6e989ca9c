/*
 * Makes a run of notice text clickable. A tap reports the stored position with ClickTarget.ITEM to
 * the Function2 callback, and the text is drawn without an underline.
 */
package app.noti.adapter;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import io.venti.data.noti.NotiNotice;

public final class NoticeItemSpan extends ClickableSpan {

    public final kotlin.jvm.functions.Function2 callback;

    public final int position;

    /**
     * Stores the callback and the position j that each click sends. The remaining arguments are
     * not kept.
     */
    public NoticeItemSpan(int i, String str, NotiNotice notiNotice, SpannableString spannableString, kotlin.jvm.functions.Function2 pVar, int j){
        super();
        this.callback = pVar;
        this.position = j;
    }

    @Override
    public void onClick(View view){
        // A null view fails the Kotlin null check and throws, so the callback is not invoked.
        if(view != null) {
            this.callback.invoke(this.position, NotiAdapter.ClickTarget.ITEM);
        }else{
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "widget");
            throw null;
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint){
        if(textPaint != null) {
            // super is not called, so ClickableSpan's link color is not applied either and the
            // text keeps its paint color.
            textPaint.setUnderlineText(false);
        }else{
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "ds");
            throw null;
        }
    }
}
