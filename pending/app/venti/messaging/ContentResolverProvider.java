package app.venti.messaging;

import android.content.ContentResolver;
import android.content.Context;

import b6.d.c_2;

import c6.a.a;

import kotlin.jvm.internal.Intrinsics;

import k3.k.b.c.f.d;

public final class ContentResolverProvider implements c_2 {
    public final a<Context> contextProvider;

    public ContentResolverProvider(a<Context> context) {
        this.contextProvider = context;
    }

    /**
     * Fails fast on a missing context and checks that the resolver itself is non-null.
     */
    public Object get() {
        Context context = this.contextProvider.get();
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            Intrinsics.checkExpressionValueIsNotNull(contentResolver, "context.contentResolver");
            d.a.k(contentResolver, "Cannot return null from a non-@Nullable @Provides method");
            return contentResolver;
        }
        // Reached only when the context provider yields null.
        Intrinsics.checkParameterIsNotNull("context");
        throw null;
    }
}
