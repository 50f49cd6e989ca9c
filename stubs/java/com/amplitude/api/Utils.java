package com.amplitude.api;

/** Stand-in for Amplitude's Utils (the SDK is not served). */
public final class Utils {
    public static boolean isEmptyString(String s) {
        return s == null || s.length() == 0;
    }
}
