/*
 * Rx consumer that shows or hides a dialog in the editor fragment's child fragment manager from a
 * boolean stream: true opens a new transaction and calls show, false opens one and calls dismiss.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;

import app.paging.TaggedFragmentFactory;

public final class ProgressDialogToggle<T> implements io.reactivex.functions.Consumer {
    public final NoticeEditorFragment fragment;

    public ProgressDialogToggle(NoticeEditorFragment noticeEditorFragment) {
        this.fragment = noticeEditorFragment;
    }

    @Override // c.b.x.f
    public void accept(Object obj) {
        // A null value fails the check below and throws rather than being treated as false.
        Boolean show = (Boolean) obj;
        Intrinsics.checkExpressionValueIsNotNull(show, "it");
        if (show.booleanValue()) {
            // Both branches need the fragment's dialogFragmentController set; if it is missing,
            // either branch throws.
            TaggedFragmentFactory taggedFragmentFactory = this.fragment.dialogFragmentController;
            if (taggedFragmentFactory != null) {
                // The child fragment manager ties the dialog to this fragment's lifecycle rather
                // than the activity's.
                androidx.fragment.app.FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
                taggedFragmentFactory.newTransaction(fragmentManager).show();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
            throw null;
        }
        TaggedFragmentFactory taggedFragmentFactory2 = this.fragment.dialogFragmentController;
        if (taggedFragmentFactory2 != null) {
            androidx.fragment.app.FragmentManager fragmentManager2 = this.fragment.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager2, "childFragmentManager");
            taggedFragmentFactory2.newTransaction(fragmentManager2).dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
        throw null;
    }
}
