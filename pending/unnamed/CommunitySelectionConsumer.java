/*
 * Publishes each received community to a subject of the card adapter that owns the holder, reached
 * through the holder's outer-instance reference: kind 0 feeds selectionSubject and kind 1 feeds
 * popularSelectionSubject.
 */
package unnamed;

import app.core.ui.community.CommunityCardAdapter;
import io.venti.data.community.CommunityMeta;

// Forwards a picked community to the adapter's selection streams.
public final class CommunitySelectionConsumer<T> implements c.b.x.f {
    public final int kind;
    public final Object owner;

    public CommunitySelectionConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void f(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((CommunityCardAdapter.CommunityCardHolder) this.owner).this$0.popularSelectionSubject.e((CommunityMeta) obj);
                return;
            }
            // Kinds other than 0 and 1 end here with a NullPointerException.
            throw null;
        }
        ((CommunityCardAdapter.CommunityCardHolder) this.owner).this$0.selectionSubject.e((CommunityMeta) obj);
    }
}
