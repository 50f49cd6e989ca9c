/*
 * Abstract Dagger AndroidInjector builder fixed to UserProfileTextEditorActivity, with no members
 * of its own.
 */
package app.di;

import io.venti.presentation.user.UserProfileTextEditorActivity;

public abstract class UserProfileTextEditorActivityBuilder extends dagger.android.AndroidInjector.Builder<UserProfileTextEditorActivity> {
}
