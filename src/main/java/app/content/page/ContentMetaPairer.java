/*
 * Stateless BiFunction that joins a content meta and a page-change source into a kotlin Pair, meta
 * first and source second, for streams that need both together.
 */
package app.content.page;

import app.community.contentbook.ContentPageChangeSource;
import io.reactivex.functions.BiFunction;
import io.venti.data.content.ContentMeta;
import kotlin.Pair;

/**
 * Pairs the page's content meta with the latest way the page was selected.
 */
public final class ContentMetaPairer<T1, T2, R> implements BiFunction<ContentMeta, ContentPageChangeSource, Pair<ContentMeta, ContentPageChangeSource>> {
    /**
     * One shared instance serves every caller, since the class holds no state.
     */
    public static final ContentMetaPairer INSTANCE = new ContentMetaPairer<>();

    @Override
    public Pair<ContentMeta, ContentPageChangeSource> apply(ContentMeta contentMeta, ContentPageChangeSource source) {
        return new Pair<>(contentMeta, source);
    }
}
