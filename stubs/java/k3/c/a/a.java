package k3.c.a;

/**
 * Stand-in for Amplitude's entry point as the shrunk build calls it (obfuscated k3.c.a.a; the
 * Amplitude SDK is not served): a() = getInstance(), the same client that com.amplitude.api.Amplitude hands out.
 */
public final class a {
    public static d a() {
        return com.amplitude.api.Amplitude.getInstance();
    }
}
