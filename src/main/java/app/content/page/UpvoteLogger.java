/*
 * Logs an upvote or an upvote-cancel event from a Pair of UpVoteMethod and Boolean, using the
 * content view model's current ContentInfo. With no current ContentInfo nothing is sent.
 */
package app.content.page;

import content.event.ContentUpvoteCancelEvent;
import content.event.ContentUpvoteEvent;

public final class UpvoteLogger<T> implements io.reactivex.functions.Consumer {
    public final ContentPageFragment fragment;

    public UpvoteLogger(ContentPageFragment contentPageFragment) {
        this.fragment = contentPageFragment;
    }

    @Override
    public final void accept(Object obj) {
        String str;
        kotlin.Pair pair2 = (kotlin.Pair) obj;
        boolean booleanValue = ((Boolean) pair2.getSecond()).booleanValue();
        // Ordinal 0 maps to "button", 1 to "double_tap", and any other ordinal to an empty string.
        int ordinal = ((UpVoteMethod) pair2.getFirst()).ordinal();
        if (ordinal == 0) {
            str = "button";
        } else {
            str = ordinal != 1 ? "" : "double_tap";
        }
        ContentInfo value = this.fragment.getContentViewModel().contentModel.getValue();
        if (value != null) {
            // A true flag sends ContentUpvoteCancelEvent without the method string. False sends
            // ContentUpvoteEvent with UPVOTE_TYPE set, e.g. ordinal 1 records "double_tap".
            if (booleanValue) {
                ContentUpvoteCancelEvent contentUpvoteCancelEvent = new ContentUpvoteCancelEvent();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, "endModel");
                contentUpvoteCancelEvent.applyInfo(value);
                contentUpvoteCancelEvent.send(this.fragment.getVentiAmplitude());
                return;
            }
            ContentUpvoteEvent contentUpvoteEvent = new ContentUpvoteEvent();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, "endModel");
            contentUpvoteEvent.applyInfo(value);
            contentUpvoteEvent.putProperty(
                ContentUpvoteEvent.Key.UPVOTE_TYPE.key,
                str
            );
            contentUpvoteEvent.send(this.fragment.getVentiAmplitude());
        }
    }
}
