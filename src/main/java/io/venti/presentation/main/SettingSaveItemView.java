/*
 * Settings row view that inflates its own layout and configures it from the SettingItemView
 * styleable attributes: label text, optional text color, a pixel text size and two divider flags.
 * Every attribute value is copied into locals before the TypedArray is recycled, then applied to
 * child views found through the cached findCachedView lookup. After construction,
 * setSaveOptionEnabled switches the status text between an on string and an off string.
 */
package io.venti.presentation.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.resources.Styleable;

import io.venti.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SettingSaveItemView extends ConstraintLayout {
    public HashMap viewCache;

    public SettingSaveItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_setting_save_item, this, true);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.SettingItemView, 0, 0);
        Intrinsics.checkExpressionValueIsNotNull(obtainStyledAttributes, "context.obtainStyledAttr\u2026temView, defStyleAttr, 0)");
        // Indices 1 to 5 address attributes by position in Styleable.SettingItemView; both divider
        // flags default to true, so an omitted flag shows that divider, and an absent size yields
        // -1.
        CharSequence text = obtainStyledAttributes.getText(3);
        ColorStateList textColor = obtainStyledAttributes.getColorStateList(4);
        int textSize = obtainStyledAttributes.getDimensionPixelSize(5, -1);
        boolean showTopDivider = obtainStyledAttributes.getBoolean(2, true);
        boolean showBottomDivider = obtainStyledAttributes.getBoolean(1, true);
        // Recycling comes after the last read; no get call on the array may follow this line.
        obtainStyledAttributes.recycle();
        // Without a text attribute the label keeps whatever text the inflated layout gave it.
        if (text != null) {
            TextView textView = (TextView) this.findCachedView(ResourceIds.layout_setting_save_item_name);
            Intrinsics.checkExpressionValueIsNotNull(textView, "layout_setting_save_item_name");
            textView.setText(text);
        }
        if (textColor != null) {
            ((TextView) this.findCachedView(ResourceIds.layout_setting_save_item_name)).setTextColor(textColor);
        }
        ((TextView) this.findCachedView(ResourceIds.layout_setting_save_item_name)).setTextSize(0, textSize);
        View topDivider = this.findCachedView(ResourceIds.layout_setting_save_item_top_divider);
        Intrinsics.checkExpressionValueIsNotNull(topDivider, "layout_setting_save_item_top_divider");
        // Top and bottom dividers are set independently, so a layout can hide just one edge of the
        // row.
        topDivider.setVisibility(showTopDivider ? 0 : 4);
        View bottomDivider = this.findCachedView(ResourceIds.layout_setting_save_item_bottom_divider);
        Intrinsics.checkExpressionValueIsNotNull(bottomDivider, "layout_setting_save_item_bottom_divider");
        bottomDivider.setVisibility(showBottomDivider ? 0 : 4);
    }

    /**
     * True writes the on string, false the off string, both to the same status TextView; the early
     * return keeps the two branches exclusive.
     */
    public final void setSaveOptionEnabled(boolean z) {
        if (z) {
            TextView textView = (TextView) this.findCachedView(ResourceIds.layout_setting_save_item_status);
            Intrinsics.checkExpressionValueIsNotNull(textView, "layout_setting_save_item_status");
            textView.setText(this.getContext().getString(R.string.set_allow_video_download_on));
            return;
        }
        TextView textView2 = (TextView) this.findCachedView(ResourceIds.layout_setting_save_item_status);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "layout_setting_save_item_status");
        textView2.setText(this.getContext().getString(R.string.set_allow_video_download_off));
    }

    // Looks up child views by id once and caches them.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Integer ids are boxed as keys; a missing id caches null and is looked up again on the
        // next call.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
