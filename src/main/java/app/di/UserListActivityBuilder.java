/*
 * Abstract Dagger AndroidInjector builder fixed to UserListActivity, with no members of its own.
 */
package app.di;

import io.venti.presentation.user.UserListActivity;

public abstract class UserListActivityBuilder extends dagger.android.AndroidInjector.Builder<UserListActivity> {
}
