/*
 * Marker type with no methods for pager page descriptions, such as the book and community recipes.
 */
package app.contentend;

public interface Recipe {}
