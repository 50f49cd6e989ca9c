/*
 * Enum listing five constants: SAVE, LINK, FACEBOOK, KAKAO and WHATSAPP.
 */
package app.common.ui;

public enum ShareTarget {
    SAVE,
    LINK,
    FACEBOOK,
    KAKAO,
    WHATSAPP
}
