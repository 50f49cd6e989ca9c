package app.camera.editor;

import app.paging.TaggedFragmentFactory;

/**
 * Shows the tagged dialog when true and hides it when false, always through the child fragment
 * manager.
 */
public final class DialogVisibilityConsumer<T> implements c.b.x.f<Boolean> {
    public final CommunityEditorFragment fragment;

    public DialogVisibilityConsumer(CommunityEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void f(Boolean bool) {
        d6.r.c.g.b(bool, "it");
        if (bool) {
            TaggedFragmentFactory taggedFragmentFactory = this.fragment.dialogFragmentController;
            if (taggedFragmentFactory != null) {
                a6.n.d.r fragmentManager = this.fragment.t();
                d6.r.c.g.b(fragmentManager, "childFragmentManager");
                taggedFragmentFactory.newTransaction(fragmentManager).b();
                return;
            }
            // Throws when no dialog controller was set, in both branches.
            d6.r.c.g.h("dialogFragmentController");
            throw null;
        }
        TaggedFragmentFactory taggedFragmentFactory = this.fragment.dialogFragmentController;
        if (taggedFragmentFactory != null) {
            a6.n.d.r fragmentManager = this.fragment.t();
            d6.r.c.g.b(fragmentManager, "childFragmentManager");
            taggedFragmentFactory.newTransaction(fragmentManager).a();
        } else {
            d6.r.c.g.h("dialogFragmentController");
            throw null;
        }
    }
}
