/*
 * Passes every element as long as the content id given at construction is non-zero; the element is
 * never read, so the answer is the same for the filter's whole life.
 */
package app.content.page;

import io.reactivex.functions.Predicate;

/**
 * Lets a user-key change through to a reload of the content's info only while the page has a content to reload.
 */
public final class ContentIdFilter<T> implements Predicate<T> {
    public final long contentId;

    public ContentIdFilter(long contentId) {
        this.contentId = contentId;
    }

    @Override
    public boolean test(T t) {
        return contentId != 0L;
    }
}
