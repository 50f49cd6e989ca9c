/*
 * A stateless mapper: it casts the holder to a SafeLiveData of ContentMeta and returns the id of
 * its current value, so the holder must already carry a value.
 */
package app.community.contentbook;

import app.lifecycle.SafeLiveData;
import io.reactivex.functions.Function;
import io.venti.data.content.ContentMeta;

/**
 * The id of the content a page announces (its content meta holder).
 */
public final class PageContentIdMapper implements Function<Object, Long> {
    public static final PageContentIdMapper INSTANCE = new PageContentIdMapper();

    @Override
    public Long apply(Object holder) {
        return ((SafeLiveData<ContentMeta>) holder).getValue().getContentId();
    }
}
