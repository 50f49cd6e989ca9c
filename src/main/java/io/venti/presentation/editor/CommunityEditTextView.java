/*
 * A labelled text-input block whose title, title description and input hint come from XML
 * attributes. The constructor inflates the layout into this view, applies each attribute only when
 * it is present and recycles the attribute array. The getters reach the inner views through the
 * same id cache.
 */
package io.venti.presentation.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.resources.Styleable;

import io.venti.R;

import java.util.HashMap;

public final class CommunityEditTextView extends ConstraintLayout {
    public HashMap _$_findViewCache;

    /**
     * The first call per id runs findViewById and later calls reuse the result. A null result is
     * looked up again on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public CommunityEditTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The two-argument inflate attaches the layout's views directly to this view.
        LayoutInflater.from(context).inflate(R.layout.layout_community_edit_text, this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.CommunityEditTextView, 0, 0);
        // Indexes 2, 0 and 1 of the styleable array are used for title, title description and
        // hint. An attribute left out keeps whatever text the layout defines.
        String string = obtainStyledAttributes.getString(2);
        if (string != null) {
            TextView textView = (TextView) _$_findCachedViewById(ResourceIds.layout_community_edit_text_title);
            textView.setText(string);
        }
        String string2 = obtainStyledAttributes.getString(0);
        if (string2 != null) {
            TextView textView2 = (TextView) _$_findCachedViewById(ResourceIds.layout_community_edit_text_title_desc);
            textView2.setText(string2);
        }
        String string3 = obtainStyledAttributes.getString(1);
        if (string3 != null) {
            EditText editText = (EditText) _$_findCachedViewById(ResourceIds.layout_community_edit_text_desc_edit);
            editText.setHint(string3);
        }
        // Recycling returns the TypedArray to the system, so it must not be read after this line.
        obtainStyledAttributes.recycle();
    }

    public final EditText getEditText() {
        EditText editText = (EditText) _$_findCachedViewById(ResourceIds.layout_community_edit_text_desc_edit);
        return editText;
    }

    public final String getCurrentText() {
        // The text is returned as typed, including surrounding whitespace. It is never null, and
        // it is empty when nothing was entered.
        return getEditText().getText().toString();
    }

    public final LinearLayoutCompat getEditLayout() {
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) _$_findCachedViewById(ResourceIds.layout_community_edit_text_desc_edit_layout);
        return linearLayoutCompat;
    }
}
