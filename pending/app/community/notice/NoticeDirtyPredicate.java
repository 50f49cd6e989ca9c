package app.community.notice;

/**
 * Lets save clicks through only while the text differs from the saved notice.
 */
public final class NoticeDirtyPredicate<T> implements c.b.x.k<Object> {
    public final NoticeEditorFragment fragment;

    public NoticeDirtyPredicate(NoticeEditorFragment noticeEditorFragment) {
        this.fragment = noticeEditorFragment;
    }

    @Override // c.b.x.k
    public final boolean a(Object obj) {
        // A null event throws rather than being filtered out.
        if (obj != null) {
            return this.fragment.isEditing;
        }
        d6.r.c.g.g("it");
        throw null;
    }
}
