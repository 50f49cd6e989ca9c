/*
 * RxJava predicate that rejects only SnsChannel.NONE; every other channel, and null, passes.
 */
package app.venti;

import app.constant.SnsChannel;

/**
 * SnsType !=  none
 */
public final class NotNoneSnsTypeFilter<T> implements io.reactivex.functions.Predicate<SnsChannel> {

    public static final NotNoneSnsTypeFilter INSTANCE = new NotNoneSnsTypeFilter();

    public NotNoneSnsTypeFilter() {
    }

    @Override
    public boolean test(SnsChannel it) {
        return it != SnsChannel.NONE;
    }
}
