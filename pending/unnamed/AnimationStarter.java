/*
 * Starts the holder's showAnimation on its dim view each time a value arrives, and never reads the
 * value itself. Kinds 0 and 1 do exactly the same thing, and any other kind throws a
 * NullPointerException through throw null.
 */
package unnamed;

import app.reply.ReplyDefaultViewHolder;

import c.b.x.Consumer;

// Plays the dim animation of a reply row.
public final class AnimationStarter<T> implements Consumer<Object> {
    public final int kind;
    public final Object holder;

    public AnimationStarter(int i, Object obj) {
        this.kind = i;
        this.holder = obj;
    }

    @Override
    public final void accept(Object obj) {
        // The holder is cast on every call, so it must be a ReplyDefaultViewHolder or the cast
        // throws a ClassCastException.
        if (this.kind == 0) {
            ReplyDefaultViewHolder replyDefaultViewHolder = (ReplyDefaultViewHolder) this.holder;
            replyDefaultViewHolder.dim.startAnimation(replyDefaultViewHolder.showAnimation);
        } else if (this.kind == 1) {
            ReplyDefaultViewHolder replyDefaultViewHolder2 = (ReplyDefaultViewHolder) this.holder;
            replyDefaultViewHolder2.dim.startAnimation(replyDefaultViewHolder2.showAnimation);
        } else {
            throw null;
        }
    }
}
