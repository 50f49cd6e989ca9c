/*
 * Reads the SDK phase and app key from the context through c_2.b, using the keys
 * com.kakao.sdk.Phase and com.kakao.sdk.AppKey.
 */
package app.sdk.config;

import android.content.Context;

public class Config {
    public final Phase phase;
    public final String appKey;

    public Config(Context context) {
        // PRODUCTION is used when the phase value is missing or is not exactly one of the four
        // lowercase names. For example, "Sandbox" hits default, leaves phase null, and PRODUCTION
        // is stored.
        Phase UNDEFINED_PHASE = Phase.PRODUCTION;
        String phaseStr = k3.k.d.e.c_2.b(context, "com.kakao.sdk.Phase");
        if (phaseStr != null) {
            Phase phase;
            switch (phaseStr) {
                case "sandbox": {
                    phase = Phase.SANDBOX;
                    break;
                }
                case "cbt": {
                    phase = Phase.CBT;
                    break;
                }
                case "dev": {
                    phase = Phase.DEV;
                    break;
                }
                case "production": {
                    phase = Phase.PRODUCTION;
                    break;
                }
                default: {
                    phase = null;
                    break;
                }
            }
            this.phase = phase != null ? phase : UNDEFINED_PHASE;
        }
        else {
            this.phase = UNDEFINED_PHASE;
        }

        // The app key is stored as returned, with no check for null.
        this.appKey = k3.k.d.e.c_2.b(context, "com.kakao.sdk.AppKey");
    }
}
