package app.profile;

/**
 * The profile editor screen under the name its click and image handlers use (ProfileEditConsumer,
 * ProfileEditorClickListener); the screen itself is UserProfileSettingsFragment, the name its binder and
 * avatar handlers use. UserProfileEditorActivity hosts this class.
 */
public final class UserProfileEditorFragment extends UserProfileSettingsFragment {
}
