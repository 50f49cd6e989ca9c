/*
 * Runs when a list item is chosen. It puts the item into a bundle and asks the fragment's editor
 * view model to open the YouTube editor with that bundle. Both the item and the view model must be
 * non-null at that moment, or it throws.
 */
package app.presentation.youtube;

import android.os.Bundle;

import app.camera.editor.PublishViewModel;
import io.venti.presentation.editor.MediaSourceBookFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectedHandler extends Lambda<Unit> implements Function1<YoutubeItem, Unit> {
    public final YoutubeSearchFragment fragment;

    @Override
    public Unit invoke(YoutubeItem item) {
        if (item == null) {
            Intrinsics.checkParameterIsNotNull(null, "item");
            throw null;
        }
        Bundle bundle = new Bundle();
        // The chosen item reaches the editor only inside this bundle, under the key youtube_item.
        bundle.putParcelable("youtube_item", item);
        PublishViewModel contentEditorViewModel = this.fragment.contentEditorViewModel;
        if (contentEditorViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentEditorViewModel");
            throw null;
        }
        contentEditorViewModel.openFragment(MediaSourceBookFragment.EditorType.YOUTUBE_EDITOR, bundle);
        return Unit.INSTANCE;
    }

    public ItemSelectedHandler(YoutubeSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
