package app.home;

import app.common.ui.BaseFragment;

/**
 * The floating page that MainTabFragment opens on each tick of the view model's count relay; it is
 * injected like the other pages and adds nothing of its own.
 */
public final class MyContentsFragment extends BaseFragment {
}
