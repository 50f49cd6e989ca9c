package app.camera.editor;

import androidx.fragment.app.FragmentManager;

import app.paging.TaggedFragmentFactory;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same show and hide logic as the dialog host consumer, for the media picker. true shows the
 * dialog, false hides it.
 */
public final class MediaPickDialogConsumer<T> implements Consumer<Boolean> {
    public final MediaPickerFragment viewModel;

    public MediaPickDialogConsumer(MediaPickerFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(Boolean visible) {
        Intrinsics.checkExpressionValueIsNotNull(visible, "it");
        if (visible) {
            MediaPickerFragment fragment = viewModel;
            TaggedFragmentFactory dialogFragmentController = fragment.dialogFragmentController;
            if (dialogFragmentController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
                throw null;
            }
            FragmentManager fragmentManager = fragment.t();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
            dialogFragmentController.newTransaction(fragmentManager).b();
        } else {
            MediaPickerFragment fragment = viewModel;
            TaggedFragmentFactory dialogFragmentController = fragment.dialogFragmentController;
            if (dialogFragmentController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
                throw null;
            }
            FragmentManager fragmentManager = fragment.t();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
            dialogFragmentController.newTransaction(fragmentManager).a();
        }
    }
}
