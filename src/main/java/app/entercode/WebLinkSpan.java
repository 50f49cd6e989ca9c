/*
 * Clickable span that opens url in VentiWebViewActivity with the fragment's general web-page
 * options, not the legal-page ones used by the policy and terms spans, and draws without an
 * underline.
 */
package app.entercode;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import io.venti.presentation.webview.VentiWebViewActivity;

public final class WebLinkSpan extends ClickableSpan {
    public final LoginDialogFragment fragment;
    public final String url;

    public WebLinkSpan(String url, LoginDialogFragment loginDialogFragment) {
        this.url = url;
        this.fragment = loginDialogFragment;
    }

    @Override
    public void onClick(View view) {
        // A null view fails the Kotlin null check; otherwise the context is taken from the
        // fragment when the link is tapped, so the fragment must still have one then.
        if (view != null) {
            Context context = this.fragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            VentiWebViewActivity.start(context, this.url, this.fragment.getWebRepository().getWebPageOptions());
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "widget");
        throw null;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super is not called, so ClickableSpan's default colour and underline are skipped; only
        // the underline is set off and the text keeps the paint's current colour.
        if (textPaint != null) {
            textPaint.setUnderlineText(false);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "ds");
            throw null;
        }
    }
}
