/*
 * No-argument action run when closing the YouTube editor is confirmed. It clears the applied
 * effects, tells the publish view model to hide the YouTube editor fragment, then pops the back
 * stack of the object z returns for the fragment.
 */
package app.presentation.youtube;

import app.camera.editor.EditorFragmentType;
import app.camera.editor.PublishViewModel;
import io.venti.presentation.editor.youtube.YoutubeEditorFragment;

public final class CloseEditorAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final EditorCloseConsumer owner;

    @Override
    public kotlin.Unit invoke() {
        // Effects are cleared through the getter before the field is null-checked below.
        this.owner.fragment.getContentEditorViewModel().appliedEffects.clear();
        YoutubeEditorFragment youtubeEditorFragment = this.owner.fragment;
        PublishViewModel publishViewModel = youtubeEditorFragment.contentEditorViewModel;
        if (publishViewModel != null) {
            publishViewModel.hideEditorFragment(EditorFragmentType.YOUTUBE_EDITOR);
            z5.a.b.a.a.z(youtubeEditorFragment).popBackStack();
            return kotlin.Unit.INSTANCE;
        }
        // Reached only when contentEditorViewModel is still null; it throws, so nothing is hidden
        // and nothing is popped.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentEditorViewModel");
        throw null;
    }

    public CloseEditorAction(EditorCloseConsumer closeConsumer) {
        super(0);
        this.owner = closeConsumer;
    }
}
