/*
 * Empty class; the image factories throw from get when handed a null instance.
 */
package app.imageloader;

public final class ImageModule {
}
