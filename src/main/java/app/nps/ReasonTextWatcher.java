/*
 * Limits the rating reason field to 500 characters. When a change makes the text longer, it
 * rewrites the field with the first 500 characters and puts the cursor at the end.
 */
package app.nps;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.ResourceIds;

public final class ReasonTextWatcher implements TextWatcher {

    public final NpsDialogFragment fragment;

    public ReasonTextWatcher(NpsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override  // android.text.TextWatcher
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override  // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // A null text counts as length 0, so nothing is trimmed.
        int length = text == null ? 0 : text.length();
        // cap the reason at 500 characters
        if(length > 500) {
            ((EditText)this.fragment.findCachedView(ResourceIds.fr_nps_dialog_reason_text)).removeTextChangedListener(this);
            // The watcher was removed on the line above because setText raises onTextChanged again
            // and would re-enter this method. It is added back once the cursor is placed.
            EditText reasonText = (EditText)this.fragment.findCachedView(ResourceIds.fr_nps_dialog_reason_text);
            if(text == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            // Length is over 500 here, so both minimums give 500. For example, pasting 520
            // characters keeps characters 0 to 499 and puts the cursor at 500.
            reasonText.setText(text.subSequence(0, (500 > text.length() ? text.length() : 500)).toString());
            EditText selectionText = (EditText)this.fragment.findCachedView(ResourceIds.fr_nps_dialog_reason_text);
            selectionText.setSelection((500 > text.length() ? text.length() : 500));
            ((EditText)this.fragment.findCachedView(ResourceIds.fr_nps_dialog_reason_text)).addTextChangedListener(this);
        }
    }
}
