/*
 * Shows a user name in a text view with a crown image in front of it. Each of the three setters
 * puts one space before the name, loads the crown drawable, sets its bounds, and covers that space
 * with a CenteredImageSpan before calling setText. They differ only in how the crown is sized and
 * which span constructor is used. A null name or a crown that cannot be loaded throws instead of
 * changing the text.
 */
package io.venti.presentation.user;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.span.CenteredImageSpan;

import io.venti.R;

import kotlin.jvm.internal.Intrinsics;

public final class CommunityUserNameView extends AppCompatTextView {
    public CommunityUserNameView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Draws the crown at its intrinsic size. For "abc" the text becomes " abc", and the span over
     * index 0 to 1 puts the crown in place of the leading space. Flag 17 is
     * Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
     */
    public final void setCommunityLeaderUserName(String name) {
        if (name != null) {
            SpannableString ss = new SpannableString(' ' + name);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_crown);
            if (drawable != null) {
                Intrinsics.checkExpressionValueIsNotNull(drawable, "ContextCompat.getDrawabl\u2026t, R.drawable.ic_crown)!!");
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ss.setSpan(new CenteredImageSpan(drawable, 1), 0, 1, 17);
                setText(ss);
                return;
            }
            // Intrinsics.throwNpe throws a NullPointerException when the crown resource cannot be
            // loaded, so setText is not reached.
            Intrinsics.throwNpe();
            throw null;
        }
        // Reached only for a null name; the check throws, so the view keeps its old text.
        Intrinsics.checkParameterIsNotNull(null, "name");
        throw null;
    }
    /**
     * Builds the same span as setCommunityLeaderUserName, but the crown is drawn at a fixed 20 by
     * 20 dp.
     */
    public final void setBigCommunityLeaderUserName(String name) {
        if (name != null) {
            SpannableString ss = new SpannableString(' ' + name);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_crown);
            if (drawable != null) {
                Intrinsics.checkExpressionValueIsNotNull(drawable, "ContextCompat.getDrawabl\u2026t, R.drawable.ic_crown)!!");
                Context context = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                Resources resources = context.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 20 dp becomes 40 px at density 2.0.
                // The height is computed the same way.
                int widthPx = (int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics());
                Context context2 = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                Resources resources2 = context2.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources2, "context.resources");
                // The drawable, both pixel sizes and two more arguments go to v0. The Bitmap it
                // returns is wrapped in a BitmapDrawable, whose intrinsic size then sets the
                // bounds.
                Bitmap bitmap = z5.a.b.a.a.v0(drawable, widthPx, (int) TypedValue.applyDimension(1, 20.0f, resources2.getDisplayMetrics()), null, 4);
                Context context3 = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                Resources resources3 = context3.getResources();
                BitmapDrawable bitmapDrawable = new BitmapDrawable(resources3, bitmap);
                bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
                ss.setSpan(new CenteredImageSpan(bitmapDrawable, 1), 0, 1, 17);
                setText(ss);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(null, "name");
        throw null;
    }

    public final void setCommunityLeaderReplyView(String name) {
        if (name != null) {
            SpannableString ss = new SpannableString(' ' + name);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_crown);
            if (drawable != null) {
                Intrinsics.checkExpressionValueIsNotNull(drawable, "ContextCompat.getDrawabl\u2026t, R.drawable.ic_crown)!!");
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // Uses the one-argument CenteredImageSpan constructor, and the crown keeps its
                // intrinsic size.
                ss.setSpan(new CenteredImageSpan(drawable), 0, 1, 17);
                setText(ss);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(null, "name");
        throw null;
    }
}
