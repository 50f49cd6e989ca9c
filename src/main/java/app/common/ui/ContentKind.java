/*
 * Enum with two constants, COMMUNITY and CONTENT, and no other members.
 */
package app.common.ui;

public enum ContentKind {
    COMMUNITY,
    CONTENT
}
