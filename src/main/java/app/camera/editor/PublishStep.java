/*
 * Enumerates two publish steps, TITLE and COMMUNITY, in declaration order.
 */
package app.camera.editor;

public enum PublishStep {
    TITLE,
    COMMUNITY;
}
