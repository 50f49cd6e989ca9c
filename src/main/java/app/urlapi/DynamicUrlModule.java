/*
 * Empty module object; its provider only checks it for null and reads nothing from it.
 */
package app.urlapi;

public final class DynamicUrlModule {}
