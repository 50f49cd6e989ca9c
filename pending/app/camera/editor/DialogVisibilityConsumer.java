package app.camera.editor;

import app.paging.TaggedFragmentFactory;

/**
 * Shows the tagged dialog when true and hides it when false, always through the child fragment
 * manager.
 */
public final class DialogVisibilityConsumer<T> implements io.reactivex.functions.Consumer<Boolean> {
    public final CommunityEditorFragment fragment;

    public DialogVisibilityConsumer(CommunityEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean bool) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bool, "it");
        if (bool) {
            TaggedFragmentFactory taggedFragmentFactory = this.fragment.dialogFragmentController;
            if (taggedFragmentFactory != null) {
                a6.n.d.r fragmentManager = this.fragment.t();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
                taggedFragmentFactory.newTransaction(fragmentManager).b();
                return;
            }
            // Throws when no dialog controller was set, in both branches.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
            throw null;
        }
        TaggedFragmentFactory taggedFragmentFactory = this.fragment.dialogFragmentController;
        if (taggedFragmentFactory != null) {
            a6.n.d.r fragmentManager = this.fragment.t();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
            taggedFragmentFactory.newTransaction(fragmentManager).a();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
            throw null;
        }
    }
}
