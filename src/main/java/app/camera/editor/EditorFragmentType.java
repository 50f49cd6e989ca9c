/*
 * Three constants naming the kinds of editor fragment.
 */
package app.camera.editor;

public enum EditorFragmentType {
    EFFECT_EDITOR,
    CONTENT_EDITOR,
    YOUTUBE_EDITOR;
}
