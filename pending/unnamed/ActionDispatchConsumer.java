/*
 * Forwards a click event from a reply child row to a ReplyItemListener callback, passing along the
 * replyChildItem of the row's ReplyChildViewItem. The id given at construction fixes which
 * callback runs, and the value given to accept is ignored.
 */
package unnamed;

import app.reply.ReplyChildViewItem;
import app.reply.ReplyItemListener;
import c.b.x.Consumer;

public final class ActionDispatchConsumer<T> implements Consumer<Object> {
    // selects which listener callback accept runs
    public final int $id;
    public final Object listener;
    public final Object item;

    public ActionDispatchConsumer(int id, Object listener, Object item) {
        this.$id = id;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void accept(Object object) {
        // Ids 0 and 2 both reach onUpvoteClicked, and ids 1 and 3 both reach onChildMoreClicked,
        // so two ids share each of those callbacks. Id 4 calls onMenuClicked, id 5 calls
        // onLookClicked, and any other id throws a NullPointerException through throw null. Case 0
        // has no body and falls out of the switch to the upvote call below.
        switch (this.$id) {
            default: {
                throw null;
            }
            case 5: {
                ((ReplyItemListener)this.listener).onLookClicked(((ReplyChildViewItem)this.item).replyChildItem);
                return;
            }
            case 4: {
                ((ReplyItemListener)this.listener).onMenuClicked(((ReplyChildViewItem)this.item).replyChildItem);
                return;
            }
            case 3: {
                ((ReplyItemListener)this.listener).onChildMoreClicked(((ReplyChildViewItem)this.item).replyChildItem);
                return;
            }
            case 2: {
                ((ReplyItemListener)this.listener).onUpvoteClicked(((ReplyChildViewItem)this.item).replyChildItem);
                return;
            }
            case 1: {
                ((ReplyItemListener)this.listener).onChildMoreClicked(((ReplyChildViewItem)this.item).replyChildItem);
                return;
            }
            case 0: 
        }
        ((ReplyItemListener)this.listener).onUpvoteClicked(((ReplyChildViewItem)this.item).replyChildItem);
    }
}
