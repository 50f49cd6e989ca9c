/*
 * Combines a content meta with a page-change source and passes on only the meta, after checking
 * that both are non-null; the change source only serves as the event that triggers the emission.
 */
package app.content.page;

import app.community.contentbook.ContentPageChangeSource;
import io.reactivex.functions.BiFunction;
import io.venti.data.content.ContentMeta;
import kotlin.jvm.internal.Intrinsics;

public final class ContentMetaCombiner<T1, T2, R> implements BiFunction {
    public static final ContentMetaCombiner INSTANCE = new ContentMetaCombiner<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        ContentMeta contentMeta = (ContentMeta) obj;
        ContentPageChangeSource contentPageChangeSource = (ContentPageChangeSource) obj2;
        if (contentMeta == null) {
            Intrinsics.checkParameterIsNotNull(null, "contentMeta");
            throw null;
        } else if (contentPageChangeSource != null) {
            return contentMeta;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "<anonymous parameter 1>");
            throw null;
        }
    }
}
