/*
 * Click listener that finishes the activity hosting the given editor fragment, and does nothing
 * when the fragment is no longer attached to an activity.
 */
package app.profile;

import android.app.Activity;
import android.view.View;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final UserProfileTextEditorFragment fragment;

    public CloseActivityClickListener(UserProfileTextEditorFragment userProfileTextEditorFragment) {
        this.fragment = userProfileTextEditorFragment;
    }

    @Override
    public final void onClick(View view) {
        Activity it = this.fragment.getActivity();
        if (it != null) {
            it.finish();
        }
    }
}
