/*
 * Two-character numeric field that turns every text change into an integer on currentValueBehavior
 * and signals a full field on writeFullPublish. After each edit the watcher hands the subject -1
 * for empty text or the parsed number otherwise. It then checks the length on its own, so the full
 * signal can follow either value. The constructor attaches the watcher last, after the "00" hint
 * and the transparent background are set.
 */
package io.venti.presentation.editor.youtube;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import c.b.d0.BehaviorSubject;
import c.b.d0.PublishSubject;

import d6.r.c.Intrinsics;

public final class YoutubeEditTime extends AppCompatEditText {

    /**
     * Receives -1 while the field is empty and the parsed number otherwise, e.g. typing "0" then
     * "7" delivers 0 and then 7, because "07" parses to 7.
     */
    public final BehaviorSubject<Integer> currentValueBehavior;

    public final BehaviorSubject<Integer> getCurrentValueBehavior() {
        return this.currentValueBehavior;
    }

    public final PublishSubject<Boolean> writeFullPublish;

    public final PublishSubject<Boolean> getWriteFullPublish() {
        return this.writeFullPublish;
    }

    public final TextWatcher textWatcher;

    public YoutubeEditTime(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, android.R.attr.editTextStyle);
        if (context == null) {
            Intrinsics.g("context");
            throw null;
        }
        this.writeFullPublish = new PublishSubject<Boolean>();
        this.currentValueBehavior = new BehaviorSubject<Integer>();
        this.textWatcher = new TextWatcher() {

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    String charSequence = editable.toString();
                    if (charSequence != null) {
                        boolean z = false;
                        // Empty text cannot go through Integer.parseInt, so -1 marks the empty
                        // field; any other text that parseInt rejects throws NumberFormatException
                        // out of this callback.
                        if (charSequence.length() == 0) {
                            z = true;
                        }
                        if (z) {
                            YoutubeEditTime.this.getCurrentValueBehavior().e(-1);
                        } else {
                            YoutubeEditTime.this.getCurrentValueBehavior().e(Integer.parseInt(charSequence));
                        }
                    }
                }
                // two digits typed means the field is full
                if (editable != null && editable.length() == 2) {
                    // Checked on every edit, not only on typing: if a third character is deleted,
                    // the text lands on length 2 again and this fires again.
                    YoutubeEditTime.this.getWriteFullPublish().e(true);
                }
            }
        };
        setHint("00");
        setBackgroundColor(0);
        addTextChangedListener(this.textWatcher);
    }
}
