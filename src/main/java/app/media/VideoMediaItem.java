/*
 * Mutable video entry that adds a width and height, set through the same invoke-and-store lambda
 * setters as MediaItemBase.
 */
package app.media;

import kotlin.jvm.functions.Function0;

public final class VideoMediaItem extends MediaItemBase {
    public int height;
    public int width;

    public final void setHeight(Function0<Integer> aVar) {
        this.height = ((Number) aVar.invoke()).intValue();
    }

    public final void setWidth(Function0<Integer> aVar) {
        this.width = ((Number) aVar.invoke()).intValue();
    }
}
