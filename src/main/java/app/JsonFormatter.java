/*
 * Turns any object into a JSON string by passing it to the shared GsonConfig.gsonVariant, so the
 * output's layout follows that Gson configuration.
 */
package app;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Renders a response body as indented JSON for the error logs of AuthRetryCallAdapterFactory.
 */
public final class JsonFormatter {
    /**
     * Callers reach toJson through this one static instance, as
     * JsonFormatter.Companion.toJson(body); the constructor ignores its marker argument.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final String toJson(Object value) {
            return GsonConfig.gsonVariant.toJson(value);
        }
    }
}
