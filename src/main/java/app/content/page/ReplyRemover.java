/*
 * Shared stateless three-argument function that returns a new reply list without the replies whose
 * id equals the deleted id. The first argument, a page-change source, only has to be non-null and
 * is otherwise ignored. A null list or a null id throws.
 */
package app.content.page;

import app.community.contentbook.ContentPageChangeSource;

import io.reactivex.functions.Function3;

import io.venti.data.reply.ReplyMeta;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyRemover<T1, T2, T3, R> implements Function3 {
    public static final ReplyRemover INSTANCE = new ReplyRemover<>();

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        boolean z;
        ContentPageChangeSource contentPageChangeSource = (ContentPageChangeSource) obj;
        List<ReplyMeta> list = (List) obj2;
        Long l = (Long) obj3;
        if (contentPageChangeSource != null) {
            if (list != null) {
                if (l != null) {
                    Iterable<ReplyMeta> iterable = list;
                    ArrayList arrayList = new ArrayList();
                    // Every reply with a matching id is dropped, not only the first, and the input
                    // list is not changed. For example, ids [5, 7, 5] with deleted id 5 give [7].
                    // An id that is not present gives a copy with the same items.
                    for (ReplyMeta replyMeta : iterable) {
                        if (replyMeta.getReplyId() != l.longValue()) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (z) {
                            arrayList.add(replyMeta);
                        }
                    }
                    return arrayList;
                }
                Intrinsics.checkParameterIsNotNull(null, "deletedReplyId");
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(null, "list");
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(null, "<anonymous parameter 0>");
        throw null;
    }
}
