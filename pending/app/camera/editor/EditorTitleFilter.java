package app.camera.editor;

/**
 * Lets an event pass only while the community editor's done button is enabled; a null event
 * throws.
 */
public final class EditorTitleFilter<T> implements c.b.x.k<Object> {
    public final CommunityEditorFragment fragment;

    public EditorTitleFilter(CommunityEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean a(Object obj) {
        if (obj != null) {
            CommunityEditorFragment communityEditorFragment = this.fragment;
            return CommunityEditorFragment.isDoneEnabled(communityEditorFragment);
        }
        d6.r.c.g.g("it");
        throw null;
    }
}
