/*
 * BiConsumer for UserRepository that ignores both of its arguments and pushes the Throwable
 * captured at construction onto the repository's secondary error subject; kinds 0 and 1 behave
 * alike.
 */
package unnamed;

import app.account.UserRepository;

import io.reactivex.functions.BiConsumer;

public final class ErrorPairHandler<T1, T2> implements BiConsumer {
    public final int kind;
    public final Object owner;
    /**
     * Must hold a Throwable because it is cast to one on every call, and the same error is sent
     * again each time accept runs.
     */
    public final Object fallback;

    public ErrorPairHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.fallback = obj2;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((UserRepository) this.owner).secondaryErrorSubject.onNext((Throwable) this.fallback);
            } else {
                throw null;
            }
        } else {
            ((UserRepository) this.owner).secondaryErrorSubject.onNext((Throwable) this.fallback);
        }
    }
}
