package app.camera.editor;

import android.os.Bundle;

import io.venti.R;
import io.venti.presentation.editor.MediaSourceBookFragment;

public final class MediaSourceSelectionHandler<T> implements c.b.x.f {
    public final MediaSourceBookFragment $fragment;

    public MediaSourceSelectionHandler(MediaSourceBookFragment mediaSourceBookFragment) {
        this.$fragment = mediaSourceBookFragment;
    }

    @Override
    public void f(Object o) {
        d6.f pair = (d6.f) o;
        MediaSourceBookFragment.SourceType sourceType = (MediaSourceBookFragment.SourceType) pair.f;
        Bundle bundle = (Bundle) pair.g_3;
        // Ordinals 0 to 2 map to effect, content and YouTube sources; any other value navigates
        // nowhere but still resets.
        switch (sourceType.ordinal()) {
            case 0:
                z5.a.b.a.a.z(this.$fragment).d(R.id.action_editor_source_effect, bundle);
                break;
            case 1:
                z5.a.b.a.a.z(this.$fragment).d(R.id.action_editor_source_content, bundle);
                break;
            case 2:
                z5.a.b.a.a.z(this.$fragment).d(R.id.action_editor_source_youtube, bundle);
                break;
        }
        PublishViewModel publishViewModel = this.$fragment.contentEditorViewModel;
        if (publishViewModel != null) {
            // Posting NONE with an empty bundle keeps the same selection from firing navigation
            // again, since that filter drops NONE.
            publishViewModel.openFragmentLiveData.o(new d6.f<>(MediaSourceBookFragment.SourceType.NONE, new Bundle()));
        } else {
            d6.r.c.g.h("contentEditorViewModel");
            throw null;
        }
    }
}
