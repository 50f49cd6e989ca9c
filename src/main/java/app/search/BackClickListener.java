/*
 * Closes the hosting activity on click; requireActivity throws IllegalStateException if the
 * fragment has no activity.
 */
package app.search;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public BackClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.requireActivity().finish();
    }
}
