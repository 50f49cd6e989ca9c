package app.camera.editor;

import io.venti.data.community.CommunityMeta;

/**
 * Selects the given community in the content editor's view model; a null meta throws. The editor
 * state argument is not kept.
 */
public final class CommunityMetaSaver extends d6.r.c.h implements d6.r.b.l<CommunityMeta, d6.m> {
    public final ContentEditorStateConsumer consumer;

    public CommunityMetaSaver(ContentEditorStateConsumer contentEditorStateConsumer, EditorState editorState) {
        super(1);
        this.consumer = contentEditorStateConsumer;
    }

    @Override
    public Object c(Object obj) {
        CommunityMeta communityMeta2 = (CommunityMeta) obj;
        if (communityMeta2 != null) {
            this.consumer.fragment.getContentEditorViewModel().selectCommunity(communityMeta2);
            return d6.m.a;
        }
        d6.r.c.g.g("communityMeta");
        throw null;
    }
}
