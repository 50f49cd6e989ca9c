package app.camera.editor;

/**
 * The camera screen's recording settings holder; CameraFragment keeps one but reads none of it.
 */
public final class CameraConfig {
}
