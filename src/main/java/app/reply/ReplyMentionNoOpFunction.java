/*
 * Two-argument Kotlin function that only checks its arguments. A null item or null text throws
 * through checkParameterIsNotNull; otherwise it returns Unit and does nothing. INSTANCE is a
 * single shared object with no state.
 */
package app.reply;

public final class ReplyMentionNoOpFunction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<ReplyItem, String, kotlin.Unit> {
	public static final ReplyMentionNoOpFunction INSTANCE = new ReplyMentionNoOpFunction();

	@Override
	public kotlin.Unit invoke(ReplyItem first, String second) {
		ReplyItem replyItem = (ReplyItem)first;
		String text;
		if (replyItem != null) {
			text = (String)second;
			if (text != null) {
				return kotlin.Unit.INSTANCE;
			} else {
				kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "text");
				throw null;
			}
		} else {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "meta");
			throw null;
		}
	}

	public ReplyMentionNoOpFunction() {
		super(2);
	}
}
