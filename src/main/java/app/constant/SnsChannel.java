/*
 * Lists social network channels, each with a short code string; NONE's code is empty.
 */
package app.constant;

public enum SnsChannel {
    NONE(""),
    FACEBOOK("F"),
    KAKAO("K"),
    KAKAO_OTHER("K"),
    LINE("L"),
    WECHAT("W"),
    GOOGLE("G");

    public final String code;

    SnsChannel(String code) {
        this.code = code;
    }
}
