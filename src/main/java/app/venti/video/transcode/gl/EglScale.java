/*
 * An immutable pair of quad scale factors, x and y, that GlOutputSurface takes and passes to
 * TextureRenderer.
 */
package app.venti.video.transcode.gl;

/**
 * Scale of the drawn quad on each axis, 1 filling the output.
 */
public final class EglScale {
    public final float scaleX;
    public final float scaleY;

    public EglScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
