/*
 * Two relation actions, NORMAL and REMOVE; no behaviour is attached here.
 */
package app.profile;

public enum ProfileRelationAction {
    NORMAL,
    REMOVE
}
