package com.amplitude.api;

/** Stand-in for Amplitude's log (the SDK is not served): a(tag, message) logs a warning. */
public final class AmplitudeLog {
    public int a(String tag, String message) {
        return android.util.Log.w(tag, message);
    }
}
