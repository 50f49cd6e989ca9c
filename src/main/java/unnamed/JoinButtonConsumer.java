/*
 * Reacts to a CommunityMeta for a JoinFragment; the value is only cast, never read. Variant 0
 * makes the join button non-clickable, variant 1 sets the fragment's joined flag, variant 2 plays
 * its join animation, and any other variant ends in throw null.
 */
package unnamed;

import android.widget.TextView;

import app.ResourceIds;
import app.content.page.JoinFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.community.CommunityMeta;

public final class JoinButtonConsumer<T> implements Consumer {
    public final int variant;
    public final Object target;

    public JoinButtonConsumer(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant == 1) {
                // The cast still rejects values that are not CommunityMeta with a
                // ClassCastException, though the result is unused.
                CommunityMeta communityMeta = (CommunityMeta) value;
                ((JoinFragment) this.target).joined = true;
                return;
            } else if (variant == 2) {
                CommunityMeta communityMeta = (CommunityMeta) value;
                JoinFragment.playJoinAnimation((JoinFragment) this.target);
                return;
            } else {
                throw null;
            }
        } else {
            CommunityMeta communityMeta = (CommunityMeta) value;
            TextView textView = (TextView) ((JoinFragment) this.target).findCachedView(ResourceIds.fr_content_join_page_join);
            Intrinsics.checkExpressionValueIsNotNull(textView, "fr_content_join_page_join");
            // With clicking off, the join button stops handling further taps.
            textView.setClickable(false);
        }
    }
}
