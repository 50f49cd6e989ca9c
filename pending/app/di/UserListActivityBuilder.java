package app.di;

import io.venti.presentation.user.UserListActivity;

/**
 * Abstract injector builder type for UserListActivity; adds no members.
 */
public abstract class UserListActivityBuilder extends b6.c.a.a_2<UserListActivity> {
}
