/*
 * Consumer for the save-completed signal. Whatever Boolean arrives, it finishes the activity
 * hosting the editor fragment, or does nothing when the fragment is detached.
 */
package app.profile;

import android.app.Activity;

import io.reactivex.functions.Consumer;

public final class ProfileSaveCompleteHandler<T> implements Consumer<Boolean> {
    public final UserProfileTextEditorFragment fragment;

    public ProfileSaveCompleteHandler(UserProfileTextEditorFragment userProfileTextEditorFragment) {
        this.fragment = userProfileTextEditorFragment;
    }

    @Override
    public void accept(Boolean t) {
        Activity it = this.fragment.getActivity();
        if (it != null) {
            it.finish();
        }
    }
}
