/*
 * Makes two radio buttons of the community type selector exclude each other: when a button with
 * this listener becomes checked, kind 0 unchecks the public button and kind 1 unchecks the private
 * one.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import app.ResourceIds;

import io.venti.presentation.editor.CommunityTypeSelectorView;

// Keeps the public and private buttons mutually exclusive.
public final class CommunityTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public CommunityTypeCheckListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // A false state returns without touching the other button, so the uncheck made by
                // the other branch causes no further change here.
                if (z) {
                    RadioButton radioButton = (RadioButton) ((CommunityTypeSelectorView) this.owner).findCachedViewById(ResourceIds.layout_community_type_selector_private_button);
                    // If the lookup yields null, this check throws before setChecked is reached.
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(radioButton, "layout_community_type_selector_private_button");
                    radioButton.setChecked(false);
                    return;
                }
                return;
            }
            // Kinds other than 0 and 1 throw a NullPointerException.
            throw null;
        } else if (z) {
            RadioButton radioButton2 = (RadioButton) ((CommunityTypeSelectorView) this.owner).findCachedViewById(ResourceIds.layout_community_type_selector_public_button);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(radioButton2, "layout_community_type_selector_public_button");
            radioButton2.setChecked(false);
        }
    }
}
