/*
 * Holds one ContentMeta and passes it to the view model's metaSubject only when the callable runs,
 * so whatever invokes it decides when and on which thread; the result is always Unit.
 */
package app.content.page;

import io.venti.data.content.ContentMeta;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class SaveMetaCallable<V> implements Callable<Object> {
    public final CommunityViewModel repository;
    public final ContentMeta meta;

    @Override
    public final Unit call() {
        this.repository.metaSubject.o(this.meta);
        return Unit.INSTANCE;
    }

    public SaveMetaCallable(CommunityViewModel repository, ContentMeta meta) {
        this.repository = repository;
        this.meta = meta;
    }
}
