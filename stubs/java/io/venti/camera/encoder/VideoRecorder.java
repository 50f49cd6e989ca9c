package io.venti.camera.encoder;

/**
 * Stand-in for the app's camera recorder (MediaMuxer over a video and an audio encoder, which
 * Robolectric does not run): it holds the two tracks and the output path, starts once each track
 * it holds has started (as the muxer starts on its tracks), and reports start and stop to its
 * listener; no file is written.
 */
public class VideoRecorder {
    public interface RecorderListener {
        void onStart();

        void onStop();
    }

    public final String outputPath;
    public final RecorderListener listener;
    public Renderer videoRenderer;
    public Renderer audioRenderer;
    public boolean started;

    public VideoRecorder(String outputPath, RecorderListener listener) {
        this.outputPath = outputPath;
        this.listener = listener;
    }

    public Renderer getPrimaryRenderer() {
        return videoRenderer;
    }

    public Renderer getSecondaryRenderer() {
        return audioRenderer;
    }

    public void start() {
        started = true;
        if (listener != null) listener.onStart();
    }

    void trackStarted() {
        if (!started && (videoRenderer == null || videoRenderer.started) && (audioRenderer == null || audioRenderer.started)) {
            start();
        }
    }

    public void stop() {
        if (videoRenderer != null) videoRenderer.stop();
        if (audioRenderer != null) audioRenderer.stop();
        if (started && listener != null) listener.onStop();
        started = false;
    }
}
