package app.camera.editor;

import io.venti.data.community.CommunityMeta;

/**
 * Called with the community the user picks in the chooser dialog; asks the content editor view
 * model to load that community by its id.
 */
public final class CommunityMetaConsumer extends d6.r.c.h implements d6.r.b.l<CommunityMeta, d6.m> {
    public final ContentEditorStateConsumer stateConsumer;

    public CommunityMetaConsumer(ContentEditorStateConsumer stateConsumer, CommunityChooserState state) {
        super(1);
        this.stateConsumer = stateConsumer;
    }

    @Override
    public d6.m c(CommunityMeta communityMeta) {
        CommunityMeta meta = communityMeta;
        if (meta != null) {
            this.stateConsumer.fragment.getContentEditorViewModel().loadCommunity(meta.getCommunityId());
            return d6.m.a;
        }
        // A null community meta is rejected here by throwing; it is never treated as "no
        // selection".
        d6.r.c.g.g("communityMeta");
        throw null;
    }
}
