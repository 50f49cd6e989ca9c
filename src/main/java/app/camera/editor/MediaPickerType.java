package app.camera.editor;

/**
 * What the media picker lists: images or videos. Passed to the picker as a serializable extra.
 */
public enum MediaPickerType {
    Image,
    Video
}
