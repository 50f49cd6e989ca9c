/*
 * Click listener that dismisses the community chooser dialog it was built with; the chooser
 * attaches it to its outer layout.
 */
package app.camera.editor;

import android.view.View;

public final class CommunityChooserClickListener implements View.OnClickListener {
    public final CommunityChooserDialogFragment fragment;

    public CommunityChooserClickListener(CommunityChooserDialogFragment communityChooserDialogFragment) {
        this.fragment = communityChooserDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
