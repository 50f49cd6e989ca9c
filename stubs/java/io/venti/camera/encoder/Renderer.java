package io.venti.camera.encoder;

/**
 * Stand-in for the app's recorder track encoder base (the camera recorder drives MediaCodec, which
 * Robolectric does not run): it keeps only the started/released state and tells its listener.
 */
public abstract class Renderer {
    public interface Listener {
        void onPrepared(Renderer encoder);

        void onReleased(Renderer encoder);
    }

    public final VideoRecorder recorder;
    public final Listener listener;
    public boolean started;

    protected Renderer(VideoRecorder recorder, Listener listener) {
        this.recorder = recorder;
        this.listener = listener;
    }

    public void start() {
        started = true;
        if (listener != null) listener.onPrepared(this);
        if (recorder != null) recorder.trackStarted();
    }

    public void stop() {
        started = false;
    }

    public void release() {
        started = false;
        if (listener != null) listener.onReleased(this);
    }
}
