/*
 * Click handler for a ReplyFragment's desc layout. Variants 0 and 1 both call
 * ReplyDescView.updateDescOf$default on that layout with true, false and 2. Variant 2 pushes the
 * layout's current mention reply into mentionSubject of the reply view model. Any other variant
 * ends in throw null.
 */
package unnamed;

import android.view.View;

import app.ResourceIds;
import app.reply.ReplyFragment;

import io.venti.presentation.reply.ReplyDescView;

public final class ReplyMentionClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public ReplyMentionClickListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant == 1) {
                // Same call as variant 0, so the two variants act the same on click.
                ReplyDescView.updateDescOf$default((ReplyDescView) ((ReplyFragment) this.target).findCachedViewById(ResourceIds.fr_reply_desc_layout), true, false, 2);
                return;
            } else if (variant == 2) {
                ((ReplyFragment) this.target).getReplyViewModel().mentionSubject.dispatchValue(((ReplyDescView) ((ReplyFragment) this.target).findCachedViewById(ResourceIds.fr_reply_desc_layout)).getMentionReply());
                return;
            } else {
                throw null;
            }
        } else {
            ReplyDescView.updateDescOf$default((ReplyDescView) ((ReplyFragment) this.target).findCachedViewById(ResourceIds.fr_reply_desc_layout), true, false, 2);
        }
    }
}
