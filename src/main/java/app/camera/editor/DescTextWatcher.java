/*
 * Caps the community description field at 60 characters and copies the kept text into the
 * description guide view. It then sets the done button's background to the active or inactive
 * drawable according to CommunityEditorFragment.isDoneEnabled. The watcher removes itself from the
 * edit text at the start of afterTextChanged and adds itself back at the end, so its own setText
 * call does not start a nested run.
 */
package app.camera.editor;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ResourceIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import io.venti.R;
import io.venti.presentation.editor.CommunityEditTextView;

public final class DescTextWatcher implements TextWatcher {
    public final CommunityEditorFragment fragment;

    public DescTextWatcher(CommunityEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((CommunityEditTextView) this.fragment.findCachedViewById(ResourceIds.fr_community_editor_edit_desc)).getEditText().removeTextChangedListener(this);
        String str;
        // For example, pasting 65 characters keeps the first 60, writes them back into the field
        // and puts the cursor at position 60. Text of 60 characters or fewer passes through
        // unchanged.
        if (String.valueOf(editable).length() > 60) {
            str = String.valueOf(editable).substring(0, 60);
            Intrinsics.checkExpressionValueIsNotNull(str, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            ((CommunityEditTextView) this.fragment.findCachedViewById(ResourceIds.fr_community_editor_edit_desc)).getEditText().setText(str);
            ((CommunityEditTextView) this.fragment.findCachedViewById(ResourceIds.fr_community_editor_edit_desc)).getEditText().setSelection(str.length());
        } else {
            str = String.valueOf(editable);
        }
        // The guide shows the kept text in both branches, truncated or not.
        TextView guideView = (TextView) this.fragment.findCachedViewById(ResourceIds.fr_community_desc_guide);
        Intrinsics.checkExpressionValueIsNotNull(guideView, "fr_community_desc_guide");
        guideView.setText(str);
        TextView doneView = (TextView) this.fragment.findCachedViewById(ResourceIds.fr_community_editor_done);
        Intrinsics.checkExpressionValueIsNotNull(doneView, "fr_community_editor_done");
        doneView.setBackground(CommunityEditorFragment.isDoneEnabled(this.fragment) ? ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.shape_community_editor_done) : ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.shape_community_editor_inactive_done));
        ((CommunityEditTextView) this.fragment.findCachedViewById(ResourceIds.fr_community_editor_edit_desc)).getEditText().addTextChangedListener(this);
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
