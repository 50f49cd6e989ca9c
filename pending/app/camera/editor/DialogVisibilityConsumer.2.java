package app.camera.editor;

import a6.n.d.FragmentManager;

import app.paging.TaggedFragmentFactory;

import c.b.x.Consumer;

import d6.r.c.Intrinsics;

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
        Intrinsics.b(visible, "it");
        if (visible) {
            DialogHostFragment host = fragment;
            TaggedFragmentFactory dialogFragmentController = host.dialogFragmentController;
            if (dialogFragmentController == null) {
                Intrinsics.h("dialogFragmentController");
                throw null;
            }
            FragmentManager fragmentManager = host.t();
            Intrinsics.b(fragmentManager, "childFragmentManager");
            // b() shows and a() hides, as the branch on the flag implies.
            dialogFragmentController.newTransaction(fragmentManager).b();
        } else {
            DialogHostFragment host = fragment;
            TaggedFragmentFactory dialogFragmentController = host.dialogFragmentController;
            if (dialogFragmentController == null) {
                Intrinsics.h("dialogFragmentController");
                throw null;
            }
            FragmentManager fragmentManager = host.t();
            Intrinsics.b(fragmentManager, "childFragmentManager");
            dialogFragmentController.newTransaction(fragmentManager).a();
        }
    }
}
