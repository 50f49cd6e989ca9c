/*
 * Toggles the effect editor's playback: it reads the WatermarkPlayer's state and pauses or resumes
 * it, doing nothing when there is no player or no state.
 */
package app.camera.editor;

import app.format.WatermarkPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.venti.presentation.editor.EffectEditorFragment;

public final class EditorStateHandler extends Lambda<Unit> implements Function0<Unit> {
    public final EffectEditorFragment fragment;

    public EditorStateHandler(EffectEditorFragment effectEditorFragment) {
        super(0);
        this.fragment = effectEditorFragment;
    }

    @Override
    public Unit invoke() {
        WatermarkPlayer.State state;
        WatermarkPlayer controller = this.fragment.playbackController;
        if (controller != null) {
            state = controller.state;
        } else {
            state = null;
        }
        if (state != null) {
            // The cases go by ordinal, so ordinal 1 pauses and ordinal 2 resumes; reordering the
            // WatermarkPlayer.State constants changes which state does what, and other ordinals do
            // nothing.
            switch (state.ordinal()) {
                case 1:
                    // The controller is read again from the fragment inside each case before it is
                    // used.
                    controller = this.fragment.playbackController;
                    if (controller != null) {
                        controller.pause();
                    }
                    break;
                case 2:
                    controller = this.fragment.playbackController;
                    if (controller != null) {
                        controller.resume();
                    }
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
