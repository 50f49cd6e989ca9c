/*
 * One-argument Kotlin function that sends the typed text. It passes the view's current mention
 * reply and the text to the view's sendReply function, and throws through checkParameterIsNotNull
 * when the text is null.
 */
package app.reply;

import io.venti.presentation.reply.ReplyDescView;

public final class ReplySendFunction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
	public final ReplyDescView replyDescView;

	@Override
	public kotlin.Unit invoke(String value) {
		String text = (String)value;
		if (text != null) {
			this.replyDescView.getSendReply().invoke(this.replyDescView.getMentionReply(), text);
			return kotlin.Unit.INSTANCE;
		} else {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "text");
			throw null;
		}
	}

	public ReplySendFunction(ReplyDescView replyDescView) {
		super(1);
		this.replyDescView = replyDescView;
	}
}
