/*
 * Navigates from the media source book to the editor chosen by an (EditorType, Bundle) pair. It
 * then resets the view model's open-fragment value to a NONE pair.
 */
package app.camera.editor;

import android.os.Bundle;

import io.venti.R;
import io.venti.presentation.editor.MediaSourceBookFragment;

public final class MediaSourceSelectionHandler<T> implements io.reactivex.functions.Consumer {
    public final MediaSourceBookFragment $fragment;

    public MediaSourceSelectionHandler(MediaSourceBookFragment mediaSourceBookFragment) {
        this.$fragment = mediaSourceBookFragment;
    }

    @Override
    public void accept(Object o) {
        kotlin.Pair pair = (kotlin.Pair) o;
        MediaSourceBookFragment.EditorType sourceType = (MediaSourceBookFragment.EditorType) pair.getFirst();
        Bundle bundle = (Bundle) pair.getSecond();
        // Ordinals 0, 1 and 2 go to the effect, content and YouTube destinations, each given the
        // pair's bundle; any other ordinal navigates nowhere but still resets.
        switch (sourceType.ordinal()) {
            case 0:
                z5.a.b.a.a.z(this.$fragment).navigate(R.id.action_editor_source_effect, bundle);
                break;
            case 1:
                z5.a.b.a.a.z(this.$fragment).navigate(R.id.action_editor_source_content, bundle);
                break;
            case 2:
                z5.a.b.a.a.z(this.$fragment).navigate(R.id.action_editor_source_youtube, bundle);
                break;
        }
        PublishViewModel publishViewModel = this.$fragment.contentEditorViewModel;
        if (publishViewModel != null) {
            // The reset value is a NONE pair with an empty bundle, which MediaSourceFilter
            // rejects.
            publishViewModel.openFragmentLiveData.dispatchValue(new kotlin.Pair<>(MediaSourceBookFragment.EditorType.NONE, new Bundle()));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentEditorViewModel");
            throw null;
        }
    }
}
