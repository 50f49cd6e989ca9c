/*
 * ProgressUpdate pairs one of these with a value, so observers can tell the steps apart.
 */
package app.camera.editor;

/**
 * The publish step that a progress update belongs to: rendering the effects into the video,
 * writing the GIF preview, or uploading the files.
 */
public enum ProgressType {
    MAKE_VIDEO,
    MAKE_GIF,
    UPLOAD_FILES
}
