/*
 * SDK phases read by Config; each constructor string is discarded, not stored.
 */
package app.sdk.config;

public enum Phase {
    DEV("dev"),
    SANDBOX("sandbox"),
    CBT("cbt"),
    PRODUCTION("production");

    Phase(String str) {
    }
}
