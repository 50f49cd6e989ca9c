/*
 * Kotlin one-argument function handling a CommunityMeta tapped in a CommunityChooserDialogFragment
 * held in owner, and it returns Unit. Mode 0 acts only on communities the user has joined: it
 * passes the item to the dialog's join callback and then asks the dialog to close. Mode 1 passes
 * any item to the select callback and leaves the dialog open.
 */
package unnamed;

import io.venti.data.community.CommunityMeta;

import app.camera.editor.CommunityChooserDialogFragment;

public final class CommunityItemClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<CommunityMeta, kotlin.Unit> {
    public final int mode;
    public final Object owner;

    @Override
    public final kotlin.Unit invoke(CommunityMeta obj) {
        switch (this.mode) {
            case 0:
                CommunityMeta communityMeta = (CommunityMeta) obj;
                if (communityMeta != null) {
                    // A community that is not joined falls through to return Unit with no effect
                    // and the dialog stays open.
                    if (communityMeta.getJoined()) {
                        kotlin.jvm.functions.Function1 joinCallback = ((CommunityChooserDialogFragment) this.owner).onJoinCallback;
                        if (joinCallback != null) {
                            joinCallback.invoke(communityMeta);
                        }
                        ((CommunityChooserDialogFragment) this.owner).onCloseRequested();
                    }
                    return kotlin.Unit.INSTANCE;
                }
                // A null item reaches the Kotlin parameter null check, which throws.
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "item");
                throw null;
            case 1:
                CommunityMeta communityMeta2 = (CommunityMeta) obj;
                if (communityMeta2 != null) {
                    // If no select callback is set, the tap is dropped silently.
                    kotlin.jvm.functions.Function1 selectCallback = ((CommunityChooserDialogFragment) this.owner).onSelectCallback;
                    if (selectCallback != null) {
                        selectCallback.invoke(communityMeta2);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "item");
                throw null;
            default:
                throw null;
        }
    }

    public CommunityItemClickHandler(int i, Object owner) {
        // super(1) gives the Lambda an arity of one argument.
        super(1);
        this.mode = i;
        this.owner = owner;
    }
}
