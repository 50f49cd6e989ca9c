package app.media;

import d6.r.b.a;

/**
 * Media item that also carries pixel width and height, each set through a supplier.
 */
public final class VideoMediaItem extends MediaItemBase {
    public int height;
    public int width;

    public final void setHeight(a<Integer> aVar) {
        this.height = ((Number) aVar.invoke()).intValue();
    }

    public final void setWidth(a<Integer> aVar) {
        this.width = ((Number) aVar.invoke()).intValue();
    }
}
