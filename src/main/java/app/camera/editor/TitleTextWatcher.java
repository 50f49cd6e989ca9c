/*
 * Keeps the community name field free of line feeds and at most 20 characters long. It copies the
 * kept text into the name guide view and sets the done button's background according to
 * CommunityEditorFragment.isDoneEnabled. The watcher removes itself from the edit text before
 * changing it and adds itself back at the end, so its own setText does not re-enter
 * afterTextChanged.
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

public final class TitleTextWatcher implements TextWatcher {
    public final CommunityEditorFragment fragment;

    public TitleTextWatcher(CommunityEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((CommunityEditTextView) this.fragment.findCachedViewById(ResourceIds.fr_community_editor_edit_title)).getEditText().removeTextChangedListener(this);
        String substring;
        // Line feeds are handled first: they are stripped, and the result is cut to 20 characters.
        // For example, 25 characters including one line feed become 24 characters, and then the
        // first 20. The pattern matches only the line feed, so carriage returns stay in the text.
        if (new Regex("[\\n]").containsMatchIn(String.valueOf(editable))) {
            String stripped = new Regex("[\\n]").replace(String.valueOf(editable), "");
            // Math.min keeps substring in range when the stripped text is already 20 characters or
            // shorter.
            int end = Math.min(stripped.length(), 20);
            substring = stripped.substring(0, end);
            Intrinsics.checkExpressionValueIsNotNull(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            int selectionEnd;
            if (new Regex("[\\n]").containsMatchIn(String.valueOf(editable))) {
                selectionEnd = substring.length();
            } else {
                selectionEnd = ((CommunityEditTextView) this.fragment.findCachedViewById(ResourceIds.fr_community_editor_edit_title)).getEditText().getSelectionEnd();
            }
            ((CommunityEditTextView) this.fragment.findCachedViewById(ResourceIds.fr_community_editor_edit_title)).getEditText().setText(substring);
            ((CommunityEditTextView) this.fragment.findCachedViewById(ResourceIds.fr_community_editor_edit_title)).getEditText().setSelection(selectionEnd);
        } else if (String.valueOf(editable).length() > 20) {
            substring = String.valueOf(editable).substring(0, Math.min(String.valueOf(editable).length(), 20));
            Intrinsics.checkExpressionValueIsNotNull(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            ((CommunityEditTextView) this.fragment.findCachedViewById(ResourceIds.fr_community_editor_edit_title)).getEditText().setText(substring);
            ((CommunityEditTextView) this.fragment.findCachedViewById(ResourceIds.fr_community_editor_edit_title)).getEditText().setSelection(substring.length());
        } else {
            substring = String.valueOf(editable);
        }
        // The guide shows the kept text in every branch.
        TextView guideView = (TextView) this.fragment.findCachedViewById(ResourceIds.fr_community_name_guide);
        Intrinsics.checkExpressionValueIsNotNull(guideView, "fr_community_name_guide");
        guideView.setText(substring);
        TextView doneView = (TextView) this.fragment.findCachedViewById(ResourceIds.fr_community_editor_done);
        Intrinsics.checkExpressionValueIsNotNull(doneView, "fr_community_editor_done");
        doneView.setBackground(CommunityEditorFragment.isDoneEnabled(this.fragment) ? ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.shape_community_editor_done) : ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.shape_community_editor_inactive_done));
        ((CommunityEditTextView) this.fragment.findCachedViewById(ResourceIds.fr_community_editor_edit_title)).getEditText().addTextChangedListener(this);
    }

    /**
     * This callback and onTextChanged are empty; all handling happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
