package app.reply;

/**
 * Does nothing with a mention reply and text beyond checking that neither is null.
 */
public final class ReplyMentionNoOpFunction extends d6.r.c.h implements d6.r.b.p<ReplyItem, String, d6.m> {
	public static final ReplyMentionNoOpFunction INSTANCE = new ReplyMentionNoOpFunction();

	@Override
	public Object invoke(Object first, Object second) {
		ReplyItem replyItem = (ReplyItem)first;
		String text;
		if (replyItem != null) {
			text = (String)second;
			if (text != null) {
				return d6.m.a;
			} else {
				d6.r.c.g.g("text");
				throw null;
			}
		} else {
			d6.r.c.g.g("meta");
			throw null;
		}
	}

	public ReplyMentionNoOpFunction() {
		super(2);
	}
}
