package app.reply;

import io.venti.presentation.reply.ReplyDescView;

/**
 * Sends the text together with the view's current mention reply through the view's send callback.
 */
public final class ReplySendFunction extends d6.r.c.h implements d6.r.b.l<String, d6.m> {
	public final ReplyDescView replyDescView;

	@Override
	public Object c(Object value) {
		String text = (String)value;
		// Null text throws; empty text is still sent.
		if (text != null) {
			this.replyDescView.getSendReply().invoke(this.replyDescView.getMentionReply(), text);
			return d6.m.a;
		} else {
			d6.r.c.g.g("text");
			throw null;
		}
	}

	public ReplySendFunction(ReplyDescView replyDescView) {
		super(1);
		this.replyDescView = replyDescView;
	}
}
