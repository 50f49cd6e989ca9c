package app.community.notice;

import app.paging.TaggedFragmentFactory;

/**
 * Shows the progress dialog on true and dismisses it on false, both through the child fragment
 * manager.
 */
public final class ProgressDialogToggle<T> implements c.b.x.f {
    public final NoticeEditorFragment fragment;

    public ProgressDialogToggle(NoticeEditorFragment noticeEditorFragment) {
        this.fragment = noticeEditorFragment;
    }

    @Override // c.b.x.f
    public void f(Object obj) {
        Boolean show = (Boolean) obj;
        d6.r.c.g.b(show, "it");
        if (show.booleanValue()) {
            // Both branches need the dialog controller; an unset one throws.
            TaggedFragmentFactory taggedFragmentFactory = this.fragment.dialogFragmentController;
            if (taggedFragmentFactory != null) {
                a6.n.d.r fragmentManager = this.fragment.t();
                d6.r.c.g.b(fragmentManager, "childFragmentManager");
                taggedFragmentFactory.newTransaction(fragmentManager).show();
                return;
            }
            d6.r.c.g.h("dialogFragmentController");
            throw null;
        }
        TaggedFragmentFactory taggedFragmentFactory2 = this.fragment.dialogFragmentController;
        if (taggedFragmentFactory2 != null) {
            a6.n.d.r fragmentManager2 = this.fragment.t();
            d6.r.c.g.b(fragmentManager2, "childFragmentManager");
            taggedFragmentFactory2.newTransaction(fragmentManager2).dismiss();
            return;
        }
        d6.r.c.g.h("dialogFragmentController");
        throw null;
    }
}
