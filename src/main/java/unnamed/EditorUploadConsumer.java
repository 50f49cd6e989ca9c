/*
 * Drives two parts of the content editor's UI from Boolean emissions, with target cast to
 * ContentEditorFragment. Action 0 adds or removes a child fragment built by the editor's
 * pendingImageLoader factory, depending on whether the value is true. Action 1 shows or hides the
 * upload progress layout. A null emission fails the Kotlin null check before any UI change, and
 * any other action ends in a NullPointerException.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import app.paging.TaggedFragmentFactory;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.presentation.editor.ContentEditorFragment;

public final class EditorUploadConsumer implements Consumer {
    /**
     * 0 toggles the factory-built child fragment, and 1 toggles the progress layout.
     */
    public final int action;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        int i = this.action;
        if (i == 0) {
            Boolean t = (Boolean) obj;
            // A null emission throws here rather than being treated as false.
            Intrinsics.checkExpressionValueIsNotNull(t, "it");
            if (t.booleanValue()) {
                ContentEditorFragment contentEditorFragment = (ContentEditorFragment) this.target;
                TaggedFragmentFactory taggedFragmentFactory = contentEditorFragment.pendingImageLoader;
                // pendingImageLoader is late-initialised. Reading it before it is set throws, and
                // the message names dialogFragmentController.
                if (taggedFragmentFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
                    throw null;
                }
                androidx.fragment.app.FragmentManager fragmentManager = contentEditorFragment.getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
                // The helper is built from the child fragment manager and the factory's tag and
                // creator. Add and remove use the same tag, so they act on one fragment.
                TaggedFragmentFactory.FragmentTransaction fragmentTransaction = new TaggedFragmentFactory.FragmentTransaction(fragmentManager, taggedFragmentFactory.tag, taggedFragmentFactory.creator);
                fragmentTransaction.addFragment();
                return;
            }
            // False takes the removal path, with the same null check on the factory.
            ContentEditorFragment contentEditorFragment2 = (ContentEditorFragment) this.target;
            TaggedFragmentFactory taggedFragmentFactory2 = contentEditorFragment2.pendingImageLoader;
            if (taggedFragmentFactory2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
                throw null;
            }
            androidx.fragment.app.FragmentManager fragmentManager2 = contentEditorFragment2.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager2, "childFragmentManager");
            TaggedFragmentFactory.FragmentTransaction fragmentTransaction2 = new TaggedFragmentFactory.FragmentTransaction(fragmentManager2, taggedFragmentFactory2.tag, taggedFragmentFactory2.creator);
            // Removes whatever child fragment is registered under the factory's tag.
            fragmentTransaction2.removeFragment();
            return;
        }
        if (i != 1) {
            throw null;
        }
        Boolean t2 = (Boolean) obj;
        Intrinsics.checkExpressionValueIsNotNull(t2, "uploading");
        if (t2.booleanValue()) {
            // The progress layout is found through the fragment's cached view lookup, and 0 is
            // View.VISIBLE.
            ConstraintLayout constraintLayout = (ConstraintLayout) ((ContentEditorFragment) this.target)._$_findCachedViewById(ResourceIds.fr_content_editor_progress_layout);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "fr_content_editor_progress_layout");
            constraintLayout.setVisibility(0);
            return;
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ((ContentEditorFragment) this.target)._$_findCachedViewById(ResourceIds.fr_content_editor_progress_layout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "fr_content_editor_progress_layout");
        // 4 is View.INVISIBLE, so the layout still takes up its space while hidden.
        constraintLayout2.setVisibility(4);
    }

    public EditorUploadConsumer(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
