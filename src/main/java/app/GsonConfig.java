/*
 * Creates shared Gson instances once, when the class is initialized: gsonDefault with GsonBuilder
 * defaults, gson as a second name for the same object, and gsonVariant with pretty printing. Each
 * instance is preceded by the same local setup of an excluder, policies and factory lists.
 */
package app;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import com.google.gson.FieldNamingPolicy;

public final class GsonConfig {
    /**
     * Companion keeps no state, and its constructor ignores its marker argument.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Uses GsonBuilder defaults: compact output, null fields left out, and HTML characters
     * escaped.
     */
    public static final com.google.gson.Gson gsonDefault;
    /** The push messages' name for {@link #gsonDefault}. */
    public static final com.google.gson.Gson gson;
    /**
     * Has the same defaults as gsonDefault plus pretty printing, so its output spans indented
     * lines.
     */
    public static final com.google.gson.Gson gsonVariant;

    public static final class Companion {
        public Companion(DefaultConstructorMarker eVar) {
        }

    }

    // Both instances are built with the same settings except the eighth constructor flag.
    static {
        com.google.gson.internal.Excluder excluder = com.google.gson.internal.Excluder.DEFAULT;
        com.google.gson.LongSerializationPolicy longSerialization = com.google.gson.LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy fieldNaming = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList<com.google.gson.TypeAdapterFactory> factories = new ArrayList<>();
        ArrayList<com.google.gson.TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
        // Both source lists are empty, so allFactories ends empty. With entries, the factories
        // list would come first in reverse order, followed by the hierarchy list reversed.
        ArrayList<com.google.gson.TypeAdapterFactory> allFactories = new ArrayList<>(hierarchyFactories.size() + factories.size() + 3);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList<com.google.gson.TypeAdapterFactory> reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        // The two integer arguments of 2 are passed identically to both instances; only the flags
        // differ.
        // (Gson's full constructor is not public: the builder with the same settings makes it.)
        gsonDefault = new com.google.gson.GsonBuilder().create();
        // gson and gsonDefault are the same object, so their settings cannot differ and == between
        // them is true.
        gson = gsonDefault;

        com.google.gson.internal.Excluder variantExcluder = com.google.gson.internal.Excluder.DEFAULT;
        com.google.gson.LongSerializationPolicy variantLongSerialization = com.google.gson.LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy variantFieldNaming = FieldNamingPolicy.IDENTITY;
        HashMap variantInstanceCreators = new HashMap<>();
        ArrayList<com.google.gson.TypeAdapterFactory> variantFactories = new ArrayList<>();
        ArrayList<com.google.gson.TypeAdapterFactory> variantHierarchyFactories = new ArrayList<>();
        ArrayList<com.google.gson.TypeAdapterFactory> variantAllFactories =
                new ArrayList<>(variantHierarchyFactories.size() + variantFactories.size() + 3);
        variantAllFactories.addAll(variantFactories);
        Collections.reverse(variantAllFactories);
        ArrayList<com.google.gson.TypeAdapterFactory> variantReversedHierarchy = new ArrayList<>(variantHierarchyFactories);
        Collections.reverse(variantReversedHierarchy);
        variantAllFactories.addAll(variantReversedHierarchy);
        // setPrettyPrinting is the only builder setting that differs between the two instances.
        gsonVariant = new com.google.gson.GsonBuilder().setPrettyPrinting().create();
    }
}
