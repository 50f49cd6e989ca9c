package app.venti;

import app.constant.SnsChannel;

/**
 * SnsType !=  none
 */
public final class NotNoneSnsTypeFilter<T> implements c.b.x.k<SnsChannel> {

    public static final NotNoneSnsTypeFilter INSTANCE = new NotNoneSnsTypeFilter();

    public NotNoneSnsTypeFilter() {
    }

    @Override
    public boolean a(SnsChannel it) {
        // Only NONE is rejected; a null channel passes the filter.
        return it != SnsChannel.NONE;
    }
}
