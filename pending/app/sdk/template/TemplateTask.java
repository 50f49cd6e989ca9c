/*
 * Builds an f request from the SDK config and component together with the template id, message and
 * arguments. get first runs init on the client's KakaoSdk with the stored context, so config and
 * component are set before they are read.
 */
package app.sdk.template;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ExecutionException;

import app.sdk.config.Component;
import app.sdk.config.Config;
import app.sdk.config.KakaoSdk;
import k3.k.b.c.f.f;

public class TemplateTask extends k3.k.d.e.a {
    public final k3.k.b.c.e params;
    public final Context context;
    public final String templateId;
    public final String message;
    public final Map templateArgs;

    public TemplateTask(k3.k.b.c.e params, Context context, String templateId, String message, Map templateArgs) {
        this.params = params;
        this.context = context;
        this.templateId = templateId;
        this.message = message;
        this.templateArgs = templateArgs;
    }

    @Override
    public Object get() throws ExecutionException, InterruptedException {
        // params.a_5 must be a k3.k.b.c.f.a, or this cast throws ClassCastException.
        k3.k.b.c.f.a client = (k3.k.b.c.f.a) this.params.a_5;
        client.a_5.init(this.context);
        KakaoSdk sdk = client.a_5;
        Config config = sdk.config;
        Component component = sdk.component;
        // The third constructor argument is always passed as null.
        return new f(config, component, null, this.templateId, this.message, this.templateArgs);
    }
}
