/*
 * Shows a community's name as the view's text and, when the community's type code resolves to the
 * third CommunityVisibility constant, adds a lock image after the name. The type code is matched
 * against each constant's code, and an unmatched code counts as NONE.
 */
package io.venti.presentation.community.communityview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.community.CommunityVisibility;

import io.venti.R;
import io.venti.data.community.CommunityMeta;

import kotlin.jvm.internal.Intrinsics;

/**
 * @see CommunityVisibility
 */
public final class CommunityNameView extends AppCompatTextView {

    public CommunityNameView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final void setCommunityName(CommunityMeta meta) {
        String name;

        // A null meta throws a NullPointerException instead of showing empty text.
        if (meta == null) {
            Intrinsics.checkParameterIsNotNull(null, "meta");
            throw null;
        }
        name = meta.getCommunityName();
        // A null name becomes empty, so a locked community with no name shows only the lock.
        if (name == null) {
            name = "";
        }
        int communityType = meta.getCommunityType();
        CommunityVisibility visibility = null;
        // The first constant whose code equals the type wins.
        for (CommunityVisibility candidate : CommunityVisibility.values()) {
            if (candidate.code == communityType) {
                visibility = candidate;
                break;
            }
        }
        // The third visibility type shows a lock icon after the name
        if ((visibility != null ? visibility : CommunityVisibility.NONE).ordinal() == 2) {
            StringBuilder sb = new StringBuilder();
            sb.append(name);
            // The space is a placeholder that the ImageSpan draws over. For example, "Cats"
            // becomes "Cats " and the span covers index 4 to 5.
            sb.append(' ');
            SpannableString spannable = new SpannableString(sb.toString());
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_lock);
            if (drawable != null) {
                Intrinsics.checkExpressionValueIsNotNull(drawable, "ContextCompat.getDrawabl\u2026xt, R.drawable.ic_lock)!!");
                // ImageSpan draws with the drawable's bounds, so without this the icon would have
                // zero size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // Alignment 1 is ImageSpan.ALIGN_BASELINE, so the icon sits on the text baseline.
                spannable.setSpan(new ImageSpan(drawable, 1), name.length(), name.length() + 1, 17);
                setText(spannable);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        setText(name);
    }
}
