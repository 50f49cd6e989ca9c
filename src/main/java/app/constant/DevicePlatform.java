/*
 * Lists the two device platforms, each tagged with a short code.
 */
package app.constant;

public enum DevicePlatform {
    ANDROID("a"),
    IOS("i");

    public final String code;

    DevicePlatform(String code) {
        this.code = code;
    }
}
