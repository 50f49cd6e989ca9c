/*
 * Four named scroll regions, with no data or behavior.
 */
package app.community.ui;

public enum ScrollRegion {
    SWIPE, CONTENT_TOP, CONTENT_BOTTOM, NONE
}
