/*
 * Maps a list through ReplyFragment.buildReplyItems, together with the owning fragment, for an
 * RxJava chain; a null list throws Kotlin's parameter null-check exception.
 */
package app.reply;

import java.util.List;

public final class ListMapFunction<T, R> implements io.reactivex.functions.Function<T, R> {
    public final ReplyFragment owner;

    public ListMapFunction(ReplyFragment replyFragment) {
        this.owner = replyFragment;
    }

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        if (list != null) {
            return ReplyFragment.buildReplyItems(this.owner, list);
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
