/*
 * Closes the screen on click by finishing the activity that hosts the given NotiFragment; if the
 * fragment has no activity at that moment, nothing happens.
 */
package app.noti.adapter;

import android.app.Activity;
import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final NotiFragment fragment;

    public CloseClickListener(NotiFragment notiFragment) {
        this.fragment = notiFragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
