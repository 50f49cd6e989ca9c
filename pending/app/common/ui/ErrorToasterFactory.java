package app.common.ui;

import android.content.Context;

import b6.d.c_2;

public final class ErrorToasterFactory implements c_2 {
    /**
     * A new ErrorToaster is made on every get, so each caller gets its own instance.
     */
    public final c6.a.a<Context> contextProvider;

    public ErrorToasterFactory(c6.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new ErrorToaster(this.contextProvider.get());
    }
}
