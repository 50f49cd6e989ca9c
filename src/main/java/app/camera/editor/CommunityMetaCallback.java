/*
 * One-argument callback whose behaviour depends on kind. Kind 0 passes the CommunityMeta to
 * selectCommunity on the content editor view model. Kind 1 passes that community's id to
 * loadCommunity. ContentEditorOpenConsumer installs kind 0 as the chooser's join callback and kind
 * 1 as its select callback, with itself as target.
 */
package app.camera.editor;

import io.venti.data.community.CommunityMeta;

public final class CommunityMetaCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<CommunityMeta, kotlin.Unit> {
    public final int kind;
    /**
     * Both kinds cast this to ContentEditorOpenConsumer, so any other target fails with a
     * ClassCastException.
     */
    public final Object target;

    public CommunityMetaCallback(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final kotlin.Unit invoke(CommunityMeta obj) {
        int i = this.kind;
        if (i == 0) {
            CommunityMeta communityMeta2 = (CommunityMeta) obj;
            if (communityMeta2 != null) {
                ((ContentEditorOpenConsumer) this.target).fragment.getContentEditorViewModel().selectCommunity(communityMeta2);
                return kotlin.Unit.INSTANCE;
            }
            // A null meta is rejected with an exception for either kind.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "communityMeta");
            throw null;
        } else if (i == 1) {
            CommunityMeta communityMeta3 = (CommunityMeta) obj;
            if (communityMeta3 != null) {
                ((ContentEditorOpenConsumer) this.target).fragment.getContentEditorViewModel().loadCommunity(communityMeta3.getCommunityId());
                return kotlin.Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "communityMeta");
            throw null;
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException here.
            throw null;
        }
    }
}
