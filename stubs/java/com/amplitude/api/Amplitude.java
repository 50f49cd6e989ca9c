package com.amplitude.api;

/**
 * Stand-in for the Amplitude Android SDK (not served by any registry this build reaches): one
 * shared client that keeps what it is given in memory.
 */
public final class Amplitude {
    private static final AmplitudeClient INSTANCE = new AmplitudeClient();

    public static AmplitudeClient getInstance() {
        return INSTANCE;
    }
}
