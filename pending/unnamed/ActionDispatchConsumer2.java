/*
 * Forwards a click on a reply parent row to a ReplyItemListener. The constructor fixes which
 * callback runs (kind), the listener (target) and the ReplyParentViewItem (item). Each call to f
 * ignores its argument and passes the item's replyParentItem to the chosen callback.
 */
package unnamed;

import app.reply.ReplyItemListener;
import app.reply.ReplyParentViewItem;

import c.b.x.f;

public final class ActionDispatchConsumer2<T> implements f<Object> {
    // selects which listener callback this instance triggers
    public final int kind;
    public final Object target;
    public final Object item;

    public ActionDispatchConsumer2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.item = obj2;
    }

    @Override
    public final void f(Object obj) {
        // Kinds 0 and 2 both call onProfileClick, and kinds 1 and 3 both call onContentClick. Kind
        // 4 calls onLikeClick and kind 5 calls onMoreClick. Any other kind throws a
        // NullPointerException through throw null.
        switch (this.kind) {
            case 0:
                ((ReplyItemListener) this.target).onProfileClick(((ReplyParentViewItem) this.item).replyParentItem);
                return;
            case 1:
                ((ReplyItemListener) this.target).onContentClick(((ReplyParentViewItem) this.item).replyParentItem);
                return;
            case 2:
                ((ReplyItemListener) this.target).onProfileClick(((ReplyParentViewItem) this.item).replyParentItem);
                return;
            case 3:
                ((ReplyItemListener) this.target).onContentClick(((ReplyParentViewItem) this.item).replyParentItem);
                return;
            case 4:
                ((ReplyItemListener) this.target).onLikeClick(((ReplyParentViewItem) this.item).replyParentItem);
                return;
            case 5:
                ((ReplyItemListener) this.target).onMoreClick(((ReplyParentViewItem) this.item).replyParentItem);
                return;
            default:
                throw null;
        }
    }
}
