/*
 * Abstract Dagger AndroidInjector builder fixed to UserProfileEditorActivity, with no members of
 * its own.
 */
package app.di;

import io.venti.presentation.user.UserProfileEditorActivity;

public abstract class UserProfileEditorActivityBuilder extends dagger.android.AndroidInjector.Builder<UserProfileEditorActivity> {
}
