package app.reply;

import java.util.List;

/**
 * Maps a list of replies to the fragment's adapter items through the owning fragment.
 */
public final class ListMapFunction<T, R> implements c.b.x.i<T, R> {
    public final ReplyFragment owner;

    public ListMapFunction(ReplyFragment replyFragment) {
        this.owner = replyFragment;
    }

    @Override
    public Object apply(Object o) {
        // A null list throws rather than mapping to an empty result.
        List list = (List) o;
        if (list != null) {
            return ReplyFragment.buildReplyItems(this.owner, list);
        }
        d6.r.c.g.g("it");
        throw null;
    }
}
