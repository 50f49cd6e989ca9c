/*
 * Empty module object. The search factories only require it to be non-null.
 */
package c.a.y.search;

public final class SearchModule {
}
