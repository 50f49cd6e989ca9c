/*
 * Callback for a chosen community. Given non-null metadata, it asks the content editor view model
 * of the state consumer's fragment to load that community by its id. A null argument fails the
 * Kotlin parameter check and throws instead of loading anything.
 */
package app.camera.editor;

import io.venti.data.community.CommunityMeta;

public final class CommunityMetaConsumer extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<CommunityMeta, kotlin.Unit> {
    public final ContentEditorStateConsumer stateConsumer;

    public CommunityMetaConsumer(ContentEditorStateConsumer stateConsumer, CommunityChooserState state) {
        super(1);
        this.stateConsumer = stateConsumer;
    }

    @Override
    public kotlin.Unit invoke(CommunityMeta communityMeta) {
        CommunityMeta meta = communityMeta;
        if (meta != null) {
            this.stateConsumer.fragment.getContentEditorViewModel().loadCommunity(meta.getCommunityId());
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "communityMeta");
        throw null;
    }
}
