/*
 * Starts the owner ReplyChildViewHolder's stored animation on its animated view each time f runs,
 * ignoring the emitted value. Modes 0 and 1 do the same, and any other mode throws a
 * NullPointerException.
 */
package unnamed;

import app.reply.ReplyChildViewHolder;

public final class ViewAnimationStarter<T> implements c.b.x.f<Object> {
    public final int mode;
    public final Object owner;

    @Override
    public final void f(Object obj) {
        switch (this.mode) {
            case 0:
                ((ReplyChildViewHolder) this.owner).animatedView.startAnimation(((ReplyChildViewHolder) this.owner).animation);
                return;
            case 1:
                ((ReplyChildViewHolder) this.owner).animatedView.startAnimation(((ReplyChildViewHolder) this.owner).animation);
                return;
            default:
                throw null;
        }
    }

    public ViewAnimationStarter(int i, Object owner) {
        this.mode = i;
        this.owner = owner;
    }
}
