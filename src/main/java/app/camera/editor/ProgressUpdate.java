/*
 * An immutable pair of step and value; toString prints both, for example
 * ProgressUpdate(type=MAKE_GIF, progress=40).
 */
package app.camera.editor;

/**
 * One progress value (in percent for the video and GIF steps, as reported for the upload) of a
 * publish step, posted by PublishViewModel to the editor screen.
 */
public final class ProgressUpdate {
    public final ProgressType type;
    public final int progress;

    public ProgressUpdate(ProgressType type, int progress) {
        this.type = type;
        this.progress = progress;
    }

    @Override
    public String toString() {
        return "ProgressUpdate(type=" + type + ", progress=" + progress + ")";
    }
}
