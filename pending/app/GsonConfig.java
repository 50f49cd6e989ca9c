package app;

import d6.r.c.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import k3.i.c.d;

public final class GsonConfig {
    public static final Companion Companion = new Companion(null);

    public static final k3.i.c.k gsonDefault;
    public static final k3.i.c.k gsonVariant;

    public static final class Companion {
        public Companion(e eVar) {
        }

    }

    // Both instances are built with the same settings except the eighth constructor flag.
    static {
        // Excluder, long serialization and field naming are the library defaults, so field names
        // are used unchanged.
        k3.i.c.d0.o excluder = k3.i.c.d0.o.k;
        k3.i.c.z longSerialization = k3.i.c.z.DEFAULT;
        d fieldNaming = d.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList<k3.i.c.b0> factories = new ArrayList<>();
        ArrayList<k3.i.c.b0> hierarchyFactories = new ArrayList<>();
        ArrayList<k3.i.c.b0> allFactories = new ArrayList<>(hierarchyFactories.size() + factories.size() + 3);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList<k3.i.c.b0> reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        // The two integer arguments of 2 are passed identically to both instances; only the flags
        // differ.
        gsonDefault = new k3.i.c.k(excluder, fieldNaming, instanceCreators, false, false, false, true, false, false,
                false, longSerialization, null, 2, 2, factories, hierarchyFactories, allFactories);

        // The variant repeats every step with fresh collections so the two instances share no
        // mutable list or map.
        k3.i.c.d0.o variantExcluder = k3.i.c.d0.o.k;
        k3.i.c.z variantLongSerialization = k3.i.c.z.DEFAULT;
        d variantFieldNaming = d.IDENTITY;
        HashMap variantInstanceCreators = new HashMap<>();
        ArrayList<k3.i.c.b0> variantFactories = new ArrayList<>();
        ArrayList<k3.i.c.b0> variantHierarchyFactories = new ArrayList<>();
        ArrayList<k3.i.c.b0> variantAllFactories =
                new ArrayList<>(variantHierarchyFactories.size() + variantFactories.size() + 3);
        variantAllFactories.addAll(variantFactories);
        Collections.reverse(variantAllFactories);
        ArrayList<k3.i.c.b0> variantReversedHierarchy = new ArrayList<>(variantHierarchyFactories);
        Collections.reverse(variantReversedHierarchy);
        variantAllFactories.addAll(variantReversedHierarchy);
        // This call matches the default one except that the eighth boolean is true instead of
        // false.
        gsonVariant = new k3.i.c.k(variantExcluder, variantFieldNaming, variantInstanceCreators, false, false, false,
                true, true, false, false, variantLongSerialization, null, 2, 2, variantFactories,
                variantHierarchyFactories, variantAllFactories);
    }
}
