/*
 * Holds the Filter that decides how the source fits the output frame; the no-argument form uses
 * Filter.DEFAULT.
 */
package video.transcode.effect;

import app.venti.video.transcode.filter.Filter;

/**
 * How the source is fitted into the output frame.
 */
public final class FilterEffect implements AppliedEffect {
    /**
     * Set once in the constructor and never reassigned; a null passed in is kept as is.
     */
    public final Filter filter;

    public FilterEffect() {
        this(Filter.DEFAULT);
    }

    public FilterEffect(Filter filter) {
        this.filter = filter;
    }

    public final Filter getFilter() {
        return filter;
    }

    public String toString() {
        return "FilterEffect(filter=" + filter + ")";
    }
}
