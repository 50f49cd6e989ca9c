/*
 * Turns a Boolean stream into transactions on the media picker's dialog controller. A true value
 * ends the new transaction with b() and a false value ends it with a(). Both branches need
 * dialogFragmentController to be set on the fragment. Each value builds a fresh transaction on the
 * FragmentManager that the fragment's t() returns.
 */
package app.camera.editor;

import a6.n.d.FragmentManager;

import app.paging.TaggedFragmentFactory;

import c.b.x.Consumer;

import d6.r.c.Intrinsics;

public final class MediaPickDialogConsumer<T> implements Consumer<Boolean> {
    /**
     * Despite its name, this holds the MediaPickerFragment whose controller and FragmentManager
     * are used.
     */
    public final MediaPickerFragment viewModel;

    public MediaPickDialogConsumer(MediaPickerFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(Boolean visible) {
        Intrinsics.b(visible, "it");
        // A null Boolean never reaches either branch, because unboxing it here throws if the check
        // above has not already done so.
        if (visible) {
            MediaPickerFragment fragment = viewModel;
            TaggedFragmentFactory dialogFragmentController = fragment.dialogFragmentController;
            if (dialogFragmentController == null) {
                Intrinsics.h("dialogFragmentController");
                throw null;
            }
            FragmentManager fragmentManager = fragment.t();
            Intrinsics.b(fragmentManager, "childFragmentManager");
            dialogFragmentController.newTransaction(fragmentManager).b();
        } else {
            MediaPickerFragment fragment = viewModel;
            TaggedFragmentFactory dialogFragmentController = fragment.dialogFragmentController;
            if (dialogFragmentController == null) {
                Intrinsics.h("dialogFragmentController");
                throw null;
            }
            FragmentManager fragmentManager = fragment.t();
            Intrinsics.b(fragmentManager, "childFragmentManager");
            dialogFragmentController.newTransaction(fragmentManager).a();
        }
    }
}
