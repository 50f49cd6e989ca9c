/*
 * Empty holder; the DAO factories only require a non-null instance of it.
 */
package app.community;

public final class DatabaseModule {
}
