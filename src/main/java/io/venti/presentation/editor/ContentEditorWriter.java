/*
 * An edit text that cuts its content to MAX_LENGTH characters and reports each change to an
 * optional listener. A single TextWatcher records the cursor start before each change. After each
 * change it truncates over-long text and calls textChanged with a non-empty flag, the current
 * length and the current text.
 */
package io.venti.presentation.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentEditorWriter extends AppCompatEditText {
    public final int MAX_LENGTH = 60;
    /**
     * Set from the cursor start before every change.
     */
    public int lastSelection;
    /**
     * The listener may be null, and then changes are still truncated but nobody is told.
     */
    public Function3<? super Boolean, ? super Integer, ? super String, Unit> textChangedListener;
    public final TextWatcher watcher;

    public final int getMAX_LENGTH() {
        return this.MAX_LENGTH;
    }

    public final Function3<Boolean, Integer, String, Unit> getTextChanged() {
        return (Function3<Boolean, Integer, String, Unit>) this.textChangedListener;
    }

    public final void setTextChanged(Function3<? super Boolean, ? super Integer, ? super String, Unit> textChanged) {
        this.textChangedListener = textChanged;
    }

    public ContentEditorWriter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, android.R.attr.editTextStyle);
        this.watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                ContentEditorWriter contentEditorWriter = ContentEditorWriter.this;
                contentEditorWriter.lastSelection = contentEditorWriter.getSelectionStart();
            }

            // Cuts input longer than MAX_LENGTH, then reports whether it is non-empty, its length and the text.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The trimmed text is used only for the non-empty flag. Example: "   " reports
                // false with a length of 3.
                String text = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(charSequence)).toString();
                // The watcher is detached while it runs, so the setText below does not re-enter
                // onTextChanged. It is attached again before it returns.
                ContentEditorWriter.this.removeTextChangedListener(this);
                if (charSequence != null && charSequence.toString().length() > ContentEditorWriter.this.getMAX_LENGTH()) {
                    ContentEditorWriter contentEditorWriter = ContentEditorWriter.this;
                    // Example: pasting 70 characters keeps the first 60 and moves the cursor to
                    // the end. The listener then gets true, 60 and those 60 characters.
                    contentEditorWriter.setText(charSequence.subSequence(0, contentEditorWriter.getMAX_LENGTH()).toString());
                    ContentEditorWriter contentEditorWriter2 = ContentEditorWriter.this;
                    contentEditorWriter2.setSelection(String.valueOf(contentEditorWriter2.getText()).length());
                }
                Function3<Boolean, Integer, String, Unit> textChanged = ContentEditorWriter.this.getTextChanged();
                if (textChanged != null) {
                    // Length and text are read after the truncation, so the reported length is
                    // never above MAX_LENGTH.
                    Unit unit = textChanged.invoke(Boolean.valueOf(text.length() > 0), Integer.valueOf(String.valueOf(ContentEditorWriter.this.getText()).length()), String.valueOf(ContentEditorWriter.this.getText()));
                }
                ContentEditorWriter.this.addTextChangedListener(this);
            }
        };
        addTextChangedListener(this.watcher);
    }
}
