package app.reply;

/**
 * Callbacks from reply list rows, each taking the reply item involved.
 */
public interface ReplyItemListener {
	void onLookClicked(ReplyItem item);
	void onUpvoteClicked(ReplyItem item);
	void onMenuClicked(ReplyItem item);
	void onReplyClicked(ReplyItem item);
	void onChildMoreClicked(ReplyItem item);
	void onMoreClicked(ReplyItem item);

}
