/*
 * Passes a chosen CommunityMeta to selectCommunity on the content editor view model of the
 * fragment held by the stored ContentEditorStateConsumer, and returns Unit.
 */
package app.camera.editor;

import io.venti.data.community.CommunityMeta;

public final class CommunityMetaSaver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<CommunityMeta, kotlin.Unit> {
    public final ContentEditorStateConsumer consumer;

    public CommunityMetaSaver(ContentEditorStateConsumer contentEditorStateConsumer, CommunityChooserState editorState) {
        super(1);
        this.consumer = contentEditorStateConsumer;
    }

    @Override
    public kotlin.Unit invoke(CommunityMeta obj) {
        CommunityMeta communityMeta2 = (CommunityMeta) obj;
        if (communityMeta2 != null) {
            this.consumer.fragment.getContentEditorViewModel().selectCommunity(communityMeta2);
            return kotlin.Unit.INSTANCE;
        }
        // A null meta is not forwarded; the parameter check throws an exception instead.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "communityMeta");
        throw null;
    }
}
