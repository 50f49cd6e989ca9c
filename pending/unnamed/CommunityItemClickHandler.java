package unnamed;

import io.venti.data.community.CommunityMeta;

import app.camera.editor.CommunityChooserDialogFragment;

/**
 * Item callback for the community chooser dialog. Mode 0 is the join path and mode 1 the select
 * path; both reject a null item.
 */
public final class CommunityItemClickHandler extends d6.r.c.h implements d6.r.b.l<CommunityMeta, d6.m> {
    public final int mode;
    public final Object owner;

    @Override
    public final Object c(Object obj) {
        switch (this.mode) {
            case 0:
                CommunityMeta communityMeta = (CommunityMeta) obj;
                if (communityMeta != null) {
                    // Only a community that ends up joined triggers the join callback and closes
                    // the dialog; otherwise the click is consumed without effect.
                    if (communityMeta.getJoined()) {
                        d6.r.b.l joinCallback = ((CommunityChooserDialogFragment) this.owner).onJoinCallback;
                        // Callbacks are optional, so an unset one is skipped silently.
                        if (joinCallback != null) {
                            joinCallback.c(communityMeta);
                        }
                        ((CommunityChooserDialogFragment) this.owner).onCloseRequested();
                    }
                    return d6.m.a;
                }
                // A null item is reported as an illegal argument and then thrown.
                d6.r.c.g.g("item");
                throw null;
            case 1:
                CommunityMeta communityMeta2 = (CommunityMeta) obj;
                if (communityMeta2 != null) {
                    d6.r.b.l selectCallback = ((CommunityChooserDialogFragment) this.owner).onSelectCallback;
                    if (selectCallback != null) {
                        selectCallback.c(communityMeta2);
                    }
                    return d6.m.a;
                }
                d6.r.c.g.g("item");
                throw null;
            default:
                throw null;
        }
    }

    public CommunityItemClickHandler(int i, Object owner) {
        super(1);
        this.mode = i;
        this.owner = owner;
    }
}
