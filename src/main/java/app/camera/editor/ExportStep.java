/*
 * Names the four stages an export passes through, reported as UploadProgress.status.
 */
package app.camera.editor;

public enum ExportStep {
    MAKE_VIDEO,
    MAKE_GIF,
    MAKE_IMAGE,
    UPLOAD_FILES
}
