package app.camera.editor;

import android.view.View;

/**
 * Forwards a view click to the action with the item it was bound to.
 */
public final class ClickDelegate implements View.OnClickListener {
    public final kotlin.jvm.functions.Function1 action;
    public final SelectableMediaItem target;

    public ClickDelegate(kotlin.jvm.functions.Function1 lVar, SelectableMediaItem mediaPickerItem) {
        this.action = lVar;
        this.target = mediaPickerItem;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke(this.target);
    }
}
