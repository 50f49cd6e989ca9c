/*
 * Handles taps on the rows of a UserProfileEditorFragment held in target. Ids 0, 1 and 2 open
 * UserProfileTextEditorActivity for the username, nickname and bio fields, each with its own
 * request code, its FieldLengthLimit and the row's current value. Id 3 closes the screen. The item
 * given to accept is ignored, and any other id throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;

import app.ResourceIds;
import app.profile.FieldLengthLimit;
import app.profile.UserProfileEditorFragment;

import io.reactivex.functions.Consumer;

import io.venti.presentation.user.UserProfileEditorItemView;
import io.venti.presentation.user.UserProfileTextEditorActivity;

public final class ProfileEditorClickListener<T> implements Consumer<Object> {
    // selects which editor action accept runs
    public final int $id;
    public final Object target;

    public ProfileEditorClickListener(int id, Object target) {
        this.$id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        switch (this.$id) {
            default: {
                throw null;
            }
            case 3: {
                Activity activity = ((UserProfileEditorFragment)this.target).getActivity();
                // If the fragment is not attached to an activity, getActivity returns null and the
                // tap does nothing.
                if (activity == null) return;
                activity.finish();
                return;
            }
            case 2: {
                UserProfileEditorFragment fragment = (UserProfileEditorFragment)this.target;
                // Request code 1003 pairs with the bio limit; 1002 and 1001 below pair with
                // nickname and username, so each field's edit carries a distinct code.
                UserProfileTextEditorActivity.startForResult(1003, fragment, FieldLengthLimit.BIO, ((UserProfileEditorItemView)fragment.findCachedView(ResourceIds.fr_user_profile_editor_introduction_item)).getValue());
                return;
            }
            case 1: {
                UserProfileEditorFragment fragment = (UserProfileEditorFragment)this.target;
                UserProfileTextEditorActivity.startForResult(1002, fragment, FieldLengthLimit.NICKNAME, ((UserProfileEditorItemView)fragment.findCachedView(ResourceIds.fr_user_profile_editor_nickname_item)).getValue());
                return;
            }
            case 0: 
        }
        UserProfileEditorFragment fragment = (UserProfileEditorFragment)this.target;
        UserProfileTextEditorActivity.startForResult(1001, fragment, FieldLengthLimit.USERNAME, ((UserProfileEditorItemView)fragment.findCachedView(ResourceIds.fr_user_profile_editor_user_name_item)).getValue());
    }
}
