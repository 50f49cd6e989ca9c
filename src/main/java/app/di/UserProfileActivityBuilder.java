/*
 * Abstract Dagger AndroidInjector builder fixed to UserProfileActivity, with no members of its
 * own.
 */
package app.di;

import io.venti.presentation.user.UserProfileActivity;

public abstract class UserProfileActivityBuilder extends dagger.android.AndroidInjector.Builder<UserProfileActivity> {
}
