/*
 * A two-option radio selector that maps its buttons to a CommunityVisibility. The constructor
 * inflates the layout and attaches a CommunityTypeCheckListener to each button, with 0 for the
 * private button and 1 for the public one. getSelectedType and setCommunityType both read and
 * write through the same view id cache.
 */
package io.venti.presentation.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.community.CommunityVisibility;

import io.venti.R;

import java.util.HashMap;

import unnamed.CommunityTypeCheckListener;

public final class CommunityTypeSelectorView extends ConstraintLayout {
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

    /** CommunityTypeCheckListener's name for {@link #_$_findCachedViewById}. */
    public View findCachedViewById(int i) {
        return _$_findCachedViewById(i);
    }

    public CommunityTypeSelectorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The layout must be inflated before the lookups below, because the buttons are found by
        // id in it.
        LayoutInflater.from(context).inflate(R.layout.layout_community_type_selector, this);
        ((RadioButton) _$_findCachedViewById(ResourceIds.layout_community_type_selector_private_button)).setOnCheckedChangeListener(new CommunityTypeCheckListener(0, this));
        ((RadioButton) _$_findCachedViewById(ResourceIds.layout_community_type_selector_public_button)).setOnCheckedChangeListener(new CommunityTypeCheckListener(1, this));
    }

    public final CommunityVisibility getSelectedType() {
        RadioButton radioButton = (RadioButton) _$_findCachedViewById(ResourceIds.layout_community_type_selector_public_button);
        // The choice depends only on the public button. When neither button is checked, the result
        // is PRIVATE.
        return radioButton.isChecked() ? CommunityVisibility.PUBLIC : CommunityVisibility.PRIVATE;
    }

    public final void setCommunityType(CommunityVisibility communityVisibility) {
        // The switch works on the enum ordinal: 1 checks the public button, 2 checks the private
        // button, and any other ordinal leaves both buttons unchanged.
        int ordinal = communityVisibility.ordinal();
        if (ordinal == 1) {
            RadioButton radioButton = (RadioButton) _$_findCachedViewById(ResourceIds.layout_community_type_selector_public_button);
            radioButton.setChecked(true);
        } else if (ordinal == 2) {
            RadioButton radioButton2 = (RadioButton) _$_findCachedViewById(ResourceIds.layout_community_type_selector_private_button);
            radioButton2.setChecked(true);
        }
    }
}
