/*
 * Declares three media origins: camera, gallery and YouTube.
 */
package app.camera.editor;

public enum MediaSource {
    CAMERA,
    GALLERY,
    YOUTUBE
}
