package io.venti.camera.encoder;

import android.opengl.EGLContext;

/**
 * Stand-in for the app's video track encoder (MediaCodec fed from the camera's GL texture, which
 * Robolectric does not run): it registers itself as the recorder's video track and drops frames.
 */
public class MediaVideoEncoder extends Renderer {
    public final int width;
    public final int height;
    public EGLContext sharedContext;
    public int textureId;
    public int frames;

    public MediaVideoEncoder(VideoRecorder recorder, Listener listener, int width, int height) {
        super(recorder, listener);
        this.width = width;
        this.height = height;
        if (recorder != null) recorder.videoRenderer = this;
    }

    public void attachContext(EGLContext sharedContext, int textureId) {
        this.sharedContext = sharedContext;
        this.textureId = textureId;
    }

    public boolean frameAvailableSoon() {
        frames++;
        return started;
    }
}
