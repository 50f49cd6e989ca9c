/*
 * Creates the renderer and its GL texture first, then wraps that texture in a SurfaceTexture and
 * in a Surface the decoder writes to. onFrameAvailable hands each frame to a waiting thread
 * through frameSyncObject, frameAvailable and notifyAll, and the waiter has to clear the flag
 * before the next frame lands.
 */
package app.venti.video.transcode.gl;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * The decoder's output: a SurfaceTexture over the renderer's external texture, with a Surface
 * for MediaCodec.configure; frameAvailable is raised under frameSyncObject when a frame lands.
 */
public final class GlOutputSurface implements SurfaceTexture.OnFrameAvailableListener {
    public final TextureRenderer renderer;
    public final EglScale glScale;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;
    public final Object frameSyncObject = new Object();
    public boolean frameAvailable;
    public final WatermarkOverlay overlay = new WatermarkOverlay();
    public Bitmap watermarkBitmap;
    public boolean hasWatermark;

    public GlOutputSurface(EglScale scale, EglScale glScale, float translateX, float translateY, float rotation) {
        this.glScale = glScale;
        renderer = new TextureRenderer(scale, translateX, translateY, rotation);
        renderer.surfaceCreated();
        surfaceTexture = new SurfaceTexture(renderer.textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        synchronized (frameSyncObject) {
            // A second frame that arrives before the flag is cleared throws instead of overwriting
            // it, so a frame is never lost without notice.
            if (frameAvailable) {
                throw new RuntimeException("frameAvailable already set, frame could be dropped");
            }
            frameAvailable = true;
            frameSyncObject.notifyAll();
        }
    }

    public final void release() {
        surface.release();
        surfaceTexture.release();
        overlay.release();
        // The watermark Bitmap is optional and is recycled only when one was set.
        if (watermarkBitmap != null) {
            watermarkBitmap.recycle();
        }
    }
}
