/*
 * Shows one labeled field, a property name and its value, in a layout inflated from
 * layout_user_profile_editor_item. Initial texts can come from two styleable attributes read in
 * the constructor. Afterwards getValue and setValue read and replace the value text. Child views
 * are found through a lazy id-to-view cache.
 */
package io.venti.presentation.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.resources.Styleable;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;

import java.util.HashMap;

public final class UserProfileEditorItemView extends ConstraintLayout {
    public HashMap viewCache;
    /**
     * Stores each id's view on first lookup. A null result is stored but looked up again on the
     * next call, and entries are never cleared.
     */
    public View findChildView(int resourceId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(resourceId));
        if (view == null) {
            View findViewById = findViewById(resourceId);
            viewCache.put(Integer.valueOf(resourceId), findViewById);
            return findViewById;
        }
        return view;
    }


    /**
     * Returns a String copy of the current text, so later edits to the view do not change what a
     * caller already holds.
     */
    public final String getValue() {
        TextView layout_user_profile_editor_item_value = (TextView) findChildView(ResourceIds.layout_user_profile_editor_item_value);
        Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_editor_item_value, "layout_user_profile_editor_item_value");
        return layout_user_profile_editor_item_value.getText().toString();
    }

    /**
     * A null value throws and leaves the shown value unchanged.
     */
    public final void setValue(String value) {
        if (value != null) {
            TextView layout_user_profile_editor_item_value = (TextView) findChildView(ResourceIds.layout_user_profile_editor_item_value);
            Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_editor_item_value, "layout_user_profile_editor_item_value");
            layout_user_profile_editor_item_value.setText(value);
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "value");
        throw null;
    }


    public UserProfileEditorItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_user_profile_editor_item, this, true);
        // Passing 0 for defStyleAttr and defStyleRes means no default style supplies values. Only
        // the XML tag, its style and the theme can.
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.UserProfileEditorItemView, 0, 0);
        Intrinsics.checkExpressionValueIsNotNull(ta, "context.obtainStyledAttr\u2026temView, defStyleAttr, 0)");
        // Indices 0 and 1 are positions in the Styleable.UserProfileEditorItemView array. getText
        // returns null for an attribute that is not set.
        CharSequence property = ta.getText(0);
        CharSequence value = ta.getText(1);
        // The array is recycled only after both texts are read, because a recycled TypedArray must
        // not be read again.
        ta.recycle();
        // An unset attribute leaves whatever text the inflated layout already holds.
        if (property != null) {
            TextView layout_user_profile_editor_item_property = (TextView) findChildView(ResourceIds.layout_user_profile_editor_item_property);
            Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_editor_item_property, "layout_user_profile_editor_item_property");
            layout_user_profile_editor_item_property.setText(property);
        }
        if (value != null) {
            TextView layout_user_profile_editor_item_value = (TextView) findChildView(ResourceIds.layout_user_profile_editor_item_value);
            Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_editor_item_value, "layout_user_profile_editor_item_value");
            layout_user_profile_editor_item_value.setText(value);
        }
    }
}
