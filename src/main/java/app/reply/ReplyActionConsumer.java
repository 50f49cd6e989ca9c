/*
 * RxJava consumer that ignores the emitted value and passes the reply it was built with to the
 * listener's onReplyClicked, making one call per emission.
 */
package app.reply;

public final class ReplyActionConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final ReplyItemListener presenter;
    public final ReplyParentItem reply;

    public ReplyActionConsumer(ReplyItemListener replyItemListener, ReplyParentItem replyParentItem) {
        this.presenter = replyItemListener;
        this.reply = replyParentItem;
    }

    @Override
    public final void accept(Object o) {
        this.presenter.onReplyClicked(this.reply);
    }
}
