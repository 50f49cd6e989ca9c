/*
 * IMAGE and VIDEO are static fields, not extra constants: values() has two entries, and valueOf
 * accepts only "Image" and "Video".
 */
package app.camera.editor;

/**
 * What the media picker lists: images or videos. Passed to the picker as a serializable extra.
 * The Kotlin callers name the constants {@code Image}/{@code Video}, the Java ones {@code IMAGE}/{@code VIDEO}:
 * both names stand for the same two values.
 */
public enum MediaPickerType {
    Image,
    Video;

    public static final MediaPickerType IMAGE = Image;
    public static final MediaPickerType VIDEO = Video;
}
