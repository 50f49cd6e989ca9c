/*
 * Dagger factory that hands out the ContentResolver of the injected Context on each get call.
 */
package app.venti.messaging;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ContentResolverProvider implements Factory {
    public final Provider<Context> contextProvider;

    public ContentResolverProvider(Provider<Context> context) {
        this.contextProvider = context;
    }

    public Object get() {
        Context context = this.contextProvider.get();
        // A null context ends in a NullPointerException naming "context".
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            Intrinsics.checkExpressionValueIsNotNull(contentResolver, "context.contentResolver");
            // The resolver goes through the non-null check with Dagger's standard message for a
            // @Provides method that returned null.
            k3.k.b.c.f.d.a.k(contentResolver, "Cannot return null from a non-@Nullable @Provides method");
            return contentResolver;
        }
        Intrinsics.throwJavaNpe("context");
        throw null;
    }
}
