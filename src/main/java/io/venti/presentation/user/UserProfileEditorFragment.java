package io.venti.presentation.user;

import app.common.ui.BaseFragment;

/**
 * The profile editor screen that UserProfileEditorActivity hosts (missing from the first commit):
 * only what its host calls, a fragment built with no arguments that takes the referrer channel
 * in its arguments bundle.
 */
public final class UserProfileEditorFragment extends BaseFragment {
}
