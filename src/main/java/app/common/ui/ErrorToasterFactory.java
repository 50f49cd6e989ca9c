/*
 * Dagger factory that builds a new ErrorToaster from the provider's context on every get; a null
 * context makes get throw.
 */
package app.common.ui;

import android.content.Context;

import dagger.internal.Factory;

public final class ErrorToasterFactory implements Factory {
    public final javax.inject.Provider<Context> contextProvider;

    public ErrorToasterFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new ErrorToaster(this.contextProvider.get());
    }
}
