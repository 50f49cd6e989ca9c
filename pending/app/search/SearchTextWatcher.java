/*
 * Removes line breaks from the search editor's text and forwards the resulting string to the
 * fragment's querySubject after every edit.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.core.ResourceIds;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;
    public final String newlinePattern = "[\\n]";

    public SearchTextWatcher(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        // The watcher detaches itself before any setText and reattaches after forwarding.
        // Otherwise setText would fire afterTextChanged again and re-enter this method.
        if (s != null) {
            ((EditText) this.fragment.findCachedView(ResourceIds.fr_search_editor)).removeTextChangedListener(this);
            String str = s.toString();
            // When a reports true for the newline pattern, str becomes the result of c with an
            // empty replacement. That text is written back to the editor and the cursor moves to
            // index str.length().
            if (new d6.w.c_2(this.newlinePattern).a(s.toString())) {
                str = new d6.w.c_2(this.newlinePattern).c(s.toString(), "");
                ((EditText) this.fragment.findCachedView(ResourceIds.fr_search_editor)).setText(str);
                ((EditText) this.fragment.findCachedView(ResourceIds.fr_search_editor)).setSelection(str.length());
            }
            this.fragment.querySubject.e(str);
            ((EditText) this.fragment.findCachedView(ResourceIds.fr_search_editor)).addTextChangedListener(this);
            return;
        }
        // A null Editable is rejected through g with the label s, then throw null.
        d6.r.c.g.g("s");
        throw null;
    }
}
