/*
 * Picks the sharer host name from the phase of the shared KakaoSdk config.
 */
package app.sdk.sharer;

import java.nio.charset.Charset;

import app.sdk.config.Config;
import app.sdk.config.KakaoSdk;

public final class SharerHost {

    static {
        Charset.forName("UTF-8").name();
    }

    public static String getHost() {
        KakaoSdk kakaoSdk = KakaoSdk.getInstance();
        Config config = (kakaoSdk == null) ? null : kakaoSdk.config;
        // Without a config, for example before init has run, or with PRODUCTION, control falls
        // through to the production host.
        if (config != null) {
            switch (config.phase) {
                case DEV: {
                    return "alpha-sharer.devel.kakao.com";
                }
                case SANDBOX: {
                    return "sandbox-sharer.devel.kakao.com";
                }
                case CBT: {
                    return "beta-sharer.kakao.com";
                }
            }
        }
        return "sharer.kakao.com";
    }
}
