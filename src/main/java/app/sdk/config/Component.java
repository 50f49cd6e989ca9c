/*
 * Empty marker type, implemented by SdkCredentials and held by KakaoSdk.
 */
package app.sdk.config;

public interface Component {
}
