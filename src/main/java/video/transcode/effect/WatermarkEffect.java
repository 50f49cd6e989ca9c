/*
 * Wraps the watermark bitmap, kept by reference and not copied here; toString leaves the bitmap
 * out.
 */
package video.transcode.effect;

import android.graphics.Bitmap;

/**
 * A bitmap drawn at the bottom left of every output frame.
 */
public final class WatermarkEffect implements AppliedEffect {
    public final Bitmap bitmap;

    public WatermarkEffect(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public String toString() {
        return "WatermarkEffect";
    }
}
