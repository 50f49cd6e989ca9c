/*
 * Lazily created, process-wide holder for the SDK Config and Component, both filled by init.
 */
package app.sdk.config;

import android.content.Context;

import k3.i.a.d.e.o.r;

public class KakaoSdk {
    public static KakaoSdk instance;
    public Config config;
    public Component component;

    public static synchronized KakaoSdk getInstance() {
        return (instance == null) ? instance = new KakaoSdk() : instance;
    }

    public synchronized void init(Context context) {
        // Each field is built only while it is still null, so a later init keeps the values from
        // the first context.
        if (this.component == null) {
            this.component = r.B(context);
        }

        if (this.config == null) {
            this.config = new Config(context);
        }
    }
}
