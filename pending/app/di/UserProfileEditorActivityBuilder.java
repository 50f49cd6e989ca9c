package app.di;

import io.venti.presentation.user.UserProfileEditorActivity;

/**
 * Abstract injector builder type for UserProfileEditorActivity; adds no members.
 */
public abstract class UserProfileEditorActivityBuilder extends b6.c.a.a_2<UserProfileEditorActivity> {
}
