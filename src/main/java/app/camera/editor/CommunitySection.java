/*
 * Section kinds that title the chooser's groups; submitItems places them in NOW, JOINED,
 * RECOMMENDED order, not in declaration order.
 */
package app.camera.editor;

public enum CommunitySection {
    NOW,
    RECOMMENDED,
    JOINED;

    private CommunitySection() {
    }
}
