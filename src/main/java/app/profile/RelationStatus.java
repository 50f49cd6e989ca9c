/*
 * Five relation states, whose declaration order fixes each constant's ordinal.
 */
package app.profile;

public enum RelationStatus {
    NONE,
    FOLLOWING,
    FOLLOWED,
    MY,
    BLOCKING
}
