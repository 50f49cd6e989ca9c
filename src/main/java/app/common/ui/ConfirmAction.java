/*
 * Ten named action kinds; the enum carries no fields or methods.
 */
package app.common.ui;

public enum ConfirmAction {
    DELETE,
    LEAVE,
    LOGOUT,
    EXCHANGE,
    COMMUNITY_EDITOR_CLOSE,
    ADD_POPULAR,
    REMOVE_POPULAR,
    EFFECT_EDITOR_CLOSE,
    UPLOAD_ENCODING_ERROR,
    CUSTOM
}
