/*
 * Limits the profile text editor to five lines and to the edit type's maxLength. On each change it
 * counts line breaks. Above four, it cuts the text just before the fifth; otherwise, above
 * maxLength, it cuts the text to maxLength. Either rewrite is done with this listener detached, so
 * setText does not call back into this method. Only text that passes both limits unchanged is
 * pushed to the owner's textSubject.
 */
package app.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import app.ResourceIds;

public final class LineLimitTextWatcher implements TextWatcher {
  public final UserProfileTextEditorFragment owner;

  @Override
  // android.text.TextWatcher
  public void afterTextChanged(Editable editable) {
  }

  @Override
  // android.text.TextWatcher
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  // android.text.TextWatcher
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    try {
      // A null sequence is ignored: nothing is cut and nothing is emitted.
      if (charSequence != null) {
        // sb collects only the newline characters, so its length is the line-break count; for
        // example, "a\nb\nc" gives 2.
        StringBuilder sb = new StringBuilder();
        int length = charSequence.length();
        int index = 0;
        while (index < length) {
          char charAt = charSequence.charAt(index);
          boolean isNewline = charAt == '\n';
          if (isNewline) {
            sb.append(charAt);
          }
          index++;
        }
        if (sb.length() > 4) {
          // More than four line breaks: cut the text back around the fifth one
          int length2 = charSequence.length();
          // Trace for "1\n2\n3\n4\n5\n6": newlines sit at offsets 1, 3, 5, 7 and 9. The fifth is
          // found at offset 9, so cutIndex is 9 and the text becomes "1\n2\n3\n4\n5" with the
          // cursor at its end.
          int cutIndex = 0;
          int newlineCount = 0;
          int position = 0;
          for (int offset = 0; offset < length2; offset++) {
            char charAt2 = charSequence.charAt(offset);
            int nextPosition = position + 1;
            if (charAt2 == '\n') {
              newlineCount++;
            }
            if (newlineCount == 5) {
              // position equals the current offset when this check runs, so cutIndex is the index
              // of the fifth newline, and subSequence excludes that newline.
              cutIndex = position;
              break;
            }
            position = nextPosition;
          }
          ((EditText) this.owner.findViewByIdCached(ResourceIds.fr_user_profile_text_editor_editor)).removeTextChangedListener(this);
          ((EditText) this.owner.findViewByIdCached(ResourceIds.fr_user_profile_text_editor_editor)).setText(charSequence.subSequence(0, cutIndex).toString());
          ((EditText) this.owner.findViewByIdCached(ResourceIds.fr_user_profile_text_editor_editor)).setSelection(cutIndex);
          ((EditText) this.owner.findViewByIdCached(ResourceIds.fr_user_profile_text_editor_editor)).addTextChangedListener(this);
        } else if (charSequence.length() > UserProfileTextEditorFragment.editTypeOf(this.owner).maxLength) {
          ((EditText) this.owner.findViewByIdCached(ResourceIds.fr_user_profile_text_editor_editor)).removeTextChangedListener(this);
          ((EditText) this.owner.findViewByIdCached(ResourceIds.fr_user_profile_text_editor_editor)).setText(charSequence.subSequence(0, this.owner.readEditType().maxLength).toString());
          ((EditText) this.owner.findViewByIdCached(ResourceIds.fr_user_profile_text_editor_editor)).setSelection(this.owner.readEditType().maxLength);
          ((EditText) this.owner.findViewByIdCached(ResourceIds.fr_user_profile_text_editor_editor)).addTextChangedListener(this);
        } else {
          // Truncated text never reaches this line, because the listener is removed while setText
          // runs.
          this.owner.textSubject.onNext(charSequence.toString());
        }
      }
    } catch (Throwable th) {
      throw th;
    }
  }

  public LineLimitTextWatcher(UserProfileTextEditorFragment userProfileTextEditorFragment) {
    this.owner = userProfileTextEditorFragment;
  }
}
