/*
 * Shows or hides the editor's dialog fragment from a stream of booleans. True starts a transaction
 * on the child fragment manager that adds the fragment; false starts one that removes it. Both
 * paths need dialogFragmentController to be set first. If it is still null, Kotlin's
 * uninitialized-property exception is thrown, naming the property.
 */
package app.camera.editor;

import androidx.fragment.app.FragmentManager;

import app.paging.TaggedFragmentFactory;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class DialogVisibilityConsumer<T> implements Consumer<Boolean> {
    public final CommunityEditorFragment fragment;

    public DialogVisibilityConsumer(CommunityEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean bool) {
        // A null Boolean fails this check before it is unboxed in the if.
        Intrinsics.checkExpressionValueIsNotNull(bool, "it");
        if (bool) {
            TaggedFragmentFactory taggedFragmentFactory = this.fragment.dialogFragmentController;
            if (taggedFragmentFactory != null) {
                FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
                // The early return keeps the removal path below from also running after the add.
                taggedFragmentFactory.newTransaction(fragmentManager).addFragment();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
            throw null;
        }
        TaggedFragmentFactory taggedFragmentFactory = this.fragment.dialogFragmentController;
        if (taggedFragmentFactory != null) {
            FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
            taggedFragmentFactory.newTransaction(fragmentManager).removeFragment();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
            throw null;
        }
    }
}
