/*
 * RxJava consumer that ignores the emitted value and acts on a JoinDialogFragment chosen by kind:
 * kind 0 swaps the join button's image, and kind 1 asks the dialog to close.
 */
package unnamed;

import android.widget.ImageView;

import io.app.ResourceIds;
import app.common.ui.JoinDialogFragment;

import io.reactivex.functions.Consumer;

public final class ProfileButtonConsumer<T> implements Consumer {
    public final int kind;
    public final Object target;

    public ProfileButtonConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((JoinDialogFragment) this.target).onCloseRequested();
            } else {
                throw null;
            }
        } else {
            ImageView imageView = (ImageView) ((JoinDialogFragment) this.target).findViewCached(ResourceIds.fr_join_button);
            // The cached lookup can return null, so the image changes only while the button view
            // is present; otherwise the emission is ignored.
            if (imageView != null) {
                imageView.setImageDrawable(((JoinDialogFragment) this.target).requireContext().getDrawable(2131230844));
            }
        }
    }
}
