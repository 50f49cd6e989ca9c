/*
 * An Rx filter that lets an event through only while the editor fragment's isEditing flag is set;
 * the event's value itself is ignored.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeDirtyPredicate<T> implements io.reactivex.functions.Predicate<Object> {
    public final NoticeEditorFragment fragment;

    public NoticeDirtyPredicate(NoticeEditorFragment noticeEditorFragment) {
        this.fragment = noticeEditorFragment;
    }

    @Override // c.b.x.k
    public final boolean test(Object obj) {
        if (obj != null) {
            return this.fragment.isEditing;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
