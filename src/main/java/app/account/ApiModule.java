/*
 * Empty module type with no state; ApiServiceProvider only requires that an instance is present.
 */
package app.account;

public final class ApiModule {
}
