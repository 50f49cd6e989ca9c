/*
 * Rx consumer bound to one MORE row. On each emission, whatever its value, it calls the listener's
 * onMoreClicked with that row's parent reply.
 */
package app.reply;

public final class ReplyItemClickConsumer<T> implements io.reactivex.functions.Consumer<Object> {
	public final ReplyItemListener listener;
	public final ReplyMoreViewItem item;

	@Override
	public final void accept(Object o) {
		this.listener.onMoreClicked(this.item.replyParentItem);
	}

	public ReplyItemClickConsumer(ReplyItemListener listener, ReplyMoreViewItem item) {
		this.listener = listener;
		this.item = item;
	}
}
