package io.venti.camera.encoder;

/**
 * Stand-in for the app's audio track encoder (AudioRecord + MediaCodec, which Robolectric does not
 * run): it registers itself as the recorder's audio track and records nothing.
 */
public class MediaAudioEncoder extends Renderer {
    public MediaAudioEncoder(VideoRecorder recorder, Listener listener) {
        super(recorder, listener);
        if (recorder != null) recorder.audioRenderer = this;
    }
}
