package app.noti.adapter;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import io.venti.data.noti.NotiNotice;

/**
 * Span for the body of a notice: a tap reports an ITEM target for the row.
 */
public final class NoticeItemSpan extends ClickableSpan {

    public final d6.r.b.p callback;

    public final int position;

    /**
     * Only the callback and position are kept; the other arguments are unused.
     */
    public NoticeItemSpan(int i, String str, NotiNotice notiNotice, SpannableString spannableString, d6.r.b.p pVar, int j){
        super();
        this.callback = pVar;
        this.position = j;
    }

    @Override
    public void onClick(View view){
        if(view != null) {
            this.callback.invoke(this.position, NotiAdapter.ClickTarget.ITEM);
        }else{
            d6.r.c.g.g("widget");
            throw null;
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint){
        if(textPaint != null) {
            textPaint.setUnderlineText(false);
        }else{
            d6.r.c.g.g("ds");
            throw null;
        }
    }
}
