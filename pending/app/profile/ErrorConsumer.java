/*
 * Passes each Throwable it receives to the error field of the AccountViewModel given at
 * construction, by calling that field's o method.
 */
package app.profile;

import c.b.x.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public final AccountViewModel owner;

    public ErrorConsumer(AccountViewModel accountViewModel) {
        this.owner = accountViewModel;
    }

    @Override
    public final void f(Throwable th) {
        this.owner.error.o(th);
    }
}
