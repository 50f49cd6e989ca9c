/*
 * Makes a run of new-follower notification text clickable. A tap passes the stored list position
 * and ClickTarget.ITEM to the Function2 callback, and the span draws without an underline.
 */
package app.noti.adapter;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import io.venti.data.noti.NotiNewFollower;

public final class NewFollowerItemSpan extends ClickableSpan{

    public final kotlin.jvm.functions.Function2 callback;
    public final int position;

    /**
     * Keeps only the callback and the position j that every click reports. The other arguments are
     * not stored.
     */
    public NewFollowerItemSpan(int i, String str, NotiNewFollower noti, SpannableString spannableString, kotlin.jvm.functions.Function2 pVar, int j){
        super();
        this.callback = pVar;
        this.position = j;
    }

    @Override
    public void onClick(View view){
        // A null view goes to the Kotlin null check, which throws before the callback runs.
        if(view != null) {
            this.callback.invoke(this.position, NotiAdapter.ClickTarget.ITEM);
        }else{
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "widget");
            throw null;
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint){
        if(textPaint != null){
            // Without a call to super, ClickableSpan's default link color is also skipped, so the
            // text keeps the paint's current color.
            textPaint.setUnderlineText(false);
        }else{
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "ds");
            throw null;
        }
    }
}
