/*
 * Handles clicks on the YouTube search screen, with $id choosing the branch and target cast to
 * YoutubeSearchFragment on every click. Ids 0 and 2 clear the search text field, and 0 also sends
 * a new timed empty request through the view model's requestSubject. Id 1 finishes the activity,
 * and id 3 returns at once.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.ResourceIds;
import app.presentation.youtube.EditorSearchViewModel;
import app.presentation.youtube.YoutubeSearchFragment;

/**
 * Click dispatcher of the YouTube search screen: 0 (title bar back, shown over search results)
 * empties the search box and asks for the popular list again, 1 (title bar right) closes the
 * editor, 2 empties the search box, 3 is the policy icon, whose dialog is not in the tree.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int $id;
    public final Object target;

    public IndexedClickListener(int id, Object target) {
        this.$id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The cast runs before the switch, so target must be a YoutubeSearchFragment even for ids
        // that do not use it.
        YoutubeSearchFragment fragment = (YoutubeSearchFragment) this.target;
        switch (this.$id) {
            case 0: {
                ((EditText) fragment.findCachedView(ResourceIds.fr_youtube_search_text)).setText("");
                EditorSearchViewModel viewModel = fragment.getYoutubeSearchViewModel();
                // emptyRequest is reused, but the millisecond timestamp makes every click a new
                // TimedRequest value on requestSubject.
                viewModel.requestSubject.onNext(new EditorSearchViewModel.TimedRequest(System.currentTimeMillis(), viewModel.emptyRequest));
                return;
            }
            case 1: {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // getActivity is null after the fragment is detached, and then the click does
                    // nothing.
                    activity.finish();
                }
                return;
            }
            case 2: {
                ((EditText) fragment.findCachedView(ResourceIds.fr_youtube_search_text)).setText("");
                return;
            }
            case 3:
                return;
            default:
                // Ids outside 0 to 3 throw a NullPointerException.
                throw null;
        }
    }
}
