/*
 * Callbacks for user actions on a reply row; each one receives the reply item that was acted on.
 */
package app.reply;

public interface ReplyItemListener {
	void onProfileClicked(ReplyItem item);
	void onMentionReplyClicked(ReplyItem item);
	void onUpvoteClicked(ReplyItem item);
	void onReplyClicked(ReplyItem item);
	void onLongClicked(ReplyItem item);
	void onMoreClicked(ReplyItem item);

}
