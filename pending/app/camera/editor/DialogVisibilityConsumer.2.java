package app.camera.editor;

import androidx.fragment.app.FragmentManager;

import app.paging.TaggedFragmentFactory;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the host's dialog when true and hides it when false. Each call uses a new transaction on
 * the child fragment manager, so the dialog lives and dies with this fragment.
 */
public final class DialogVisibilityConsumer<T> implements Consumer<Boolean> {
    public final DialogHostFragment fragment;

    public DialogVisibilityConsumer(DialogHostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void f(Boolean visible) {
        Intrinsics.checkExpressionValueIsNotNull(visible, "it");
        if (visible) {
            DialogHostFragment host = fragment;
            TaggedFragmentFactory dialogFragmentController = host.dialogFragmentController;
            if (dialogFragmentController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
                throw null;
            }
            FragmentManager fragmentManager = host.t();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
            // b() shows and a() hides, as the branch on the flag implies.
            dialogFragmentController.newTransaction(fragmentManager).b();
        } else {
            DialogHostFragment host = fragment;
            TaggedFragmentFactory dialogFragmentController = host.dialogFragmentController;
            if (dialogFragmentController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
                throw null;
            }
            FragmentManager fragmentManager = host.t();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
            dialogFragmentController.newTransaction(fragmentManager).a();
        }
    }
}
