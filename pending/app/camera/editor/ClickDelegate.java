/*
 * Forwards each click by calling the stored action's c with the stored media picker item; the
 * clicked view itself is ignored.
 */
package app.camera.editor;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final d6.r.b.l action;
    public final MediaPickerItem target;

    public ClickDelegate(d6.r.b.l lVar, MediaPickerItem mediaPickerItem) {
        this.action = lVar;
        this.target = mediaPickerItem;
    }

    @Override
    public final void onClick(View view) {
        this.action.c(this.target);
    }
}
