/*
 * Watches the search box and turns each edit into a SearchRequest on the fragment's searchRequests
 * subject, marking whether the text held a line break.
 */
package app.presentation.youtube;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.ResourceIds;
import kotlin.text.Regex;

public final class SearchTextWatcher implements TextWatcher {
    public final YoutubeSearchFragment fragment;
    public final String searchPattern;

    @Override
    public void afterTextChanged(Editable editable) {
        ((EditText) this.fragment.findCachedView(ResourceIds.fr_youtube_search_text)).removeTextChangedListener(this);
        // A line break means the user pressed enter: strip it and submit the query.
        if (new Regex(this.searchPattern).containsMatchIn(String.valueOf(editable))) {
            // Example: the query cat followed by a line break becomes cat, is written back to the
            // box with the cursor at its end, and is sent with enter set to true; the watcher was
            // removed above, so this setText does not re-enter afterTextChanged.
            String text = new Regex(this.searchPattern).replace(String.valueOf(editable), "");
            ((EditText) this.fragment.findCachedView(ResourceIds.fr_youtube_search_text)).setText(text);
            ((EditText) this.fragment.findCachedView(ResourceIds.fr_youtube_search_text)).setSelection(text.length());
            this.fragment.searchRequests.onNext(new YoutubeSearchFragment.SearchRequest(true, text));
        } else {
            // Without a line break, the whole text goes out with enter false on every keystroke.
            this.fragment.searchRequests.onNext(new YoutubeSearchFragment.SearchRequest(false, String.valueOf(editable)));
        }

        ((EditText) this.fragment.findCachedView(ResourceIds.fr_youtube_search_text)).addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public SearchTextWatcher(YoutubeSearchFragment fragment) {
        this.fragment = fragment;
        // Matches one newline character; replace removes every newline in the text, not just a
        // trailing one.
        this.searchPattern = "[\\n]";
    }
}
