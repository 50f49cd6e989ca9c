/*
 * Concrete media entry with only the shared fields and lambda setters of MediaItemBase.
 */
package app.media;

public final class BasicMediaItem extends MediaItemBase {
}
