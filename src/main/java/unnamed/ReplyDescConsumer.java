/*
 * Reacts to events from a ReplyFragment held in target by either refreshing its ReplyDescView or
 * asking the fragment to close. Ids 0 and 2 share the same logic, id 1 always refreshes, and any
 * other id throws a NullPointerException.
 */
package unnamed;

import app.ResourceIds;
import app.reply.ReplyFragment;
import io.reactivex.functions.Consumer;
import io.venti.presentation.reply.ReplyDescView;

public final class ReplyDescConsumer<T> implements Consumer<Object> {
    // selects which branch accept runs
    public final int $id;
    public final Object target;

    public ReplyDescConsumer(int id, Object target) {
        this.$id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        switch (this.$id) {
            default: {
                throw null;
            }
            case 2: {
                ReplyFragment replyFragment = (ReplyFragment)this.target;
                // While the keyboard is open, the event only refreshes the description view
                // through updateDescOf with true, false and 2; onCloseRequested runs only when the
                // keyboard is closed.
                if (replyFragment.isKeyboardOpen) {
                    ReplyDescView.updateDescOf((ReplyDescView)replyFragment._$_findCachedViewById(ResourceIds.fr_reply_desc_layout), true, false, 2);
                    return;
                }
                replyFragment.onCloseRequested();
                return;
            }
            case 1: {
                // Unlike ids 0 and 2, this branch ignores the keyboard state.
                ReplyDescView.updateDescOf((ReplyDescView)((ReplyFragment)this.target)._$_findCachedViewById(ResourceIds.fr_reply_desc_layout), true, false, 2);
                return;
            }
            case 0: 
        }
        ReplyFragment replyFragment = (ReplyFragment)this.target;
        if (replyFragment.isKeyboardOpen) {
            ReplyDescView.updateDescOf((ReplyDescView)replyFragment._$_findCachedViewById(ResourceIds.fr_reply_desc_layout), true, false, 2);
            return;
        }
        replyFragment.onCloseRequested();
    }
}
