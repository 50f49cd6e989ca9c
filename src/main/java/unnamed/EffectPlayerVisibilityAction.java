/*
 * No-argument callback that changes view visibility on an EffectEditorFragment. With $id 0 it
 * gives the effect player view visibility 0 and its icon visibility 4. With $id 1 it gives only
 * the icon visibility 0 and leaves the player untouched. Both branches return Unit, and any other
 * $id throws a NullPointerException. Each view must already be bound in the fragment, or its null
 * check throws.
 */
package unnamed;

import android.widget.ImageView;

import app.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.venti.presentation.editor.EffectEditorFragment;
import io.venti.presentation.editor.EffectPlayerView;

public final class EffectPlayerVisibilityAction extends Lambda<Unit> implements Function0<Unit> {
    public final int $id;
    public final Object target;

    public EffectPlayerVisibilityAction(int i, Object obj) {
        // Arity 0 matches the Function0 interface that this lambda implements.
        super(0);
        this.$id = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        int i = this.$id;
        if (i == 0) {
            EffectPlayerView effectPlayerView = (EffectPlayerView) ((EffectEditorFragment) this.target).findCachedView(ResourceIds.fr_effect_editor_player);
            Intrinsics.checkExpressionValueIsNotNull(effectPlayerView, "fr_effect_editor_player");
            effectPlayerView.setVisibility(0);
            ImageView imageView = (ImageView) ((EffectEditorFragment) this.target).findCachedView(ResourceIds.fr_effect_editor_player_ic);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "fr_effect_editor_player_ic");
            imageView.setVisibility(4);
            return Unit.INSTANCE;
        } else if (i == 1) {
            ImageView imageView2 = (ImageView) ((EffectEditorFragment) this.target).findCachedView(ResourceIds.fr_effect_editor_player_ic);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "fr_effect_editor_player_ic");
            imageView2.setVisibility(0);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
