/*
 * Wraps a listener and, when a result arrives, opens the share target before forwarding the
 * result. a, b and c pass straight through to the wrapped listener. d takes the JSON result and
 * either starts the Intent built by the client or hands the Uri from pending to params.b, then
 * reports a TemplateMessage.
 */
package app.sdk.template;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.Future;

import org.json.JSONObject;

public class ShareResultHandler extends k3.k.c.h.a {
    public final k3.k.b.c.e params;
    public final k3.k.c.h.a listener;
    public final Context context;
    public final Map extras;
    public final Future pending;

    public ShareResultHandler(k3.k.b.c.e params, k3.k.c.h.a listener, Context context, Map extras, Future pending) {
        this.params = params;
        this.listener = listener;
        this.context = context;
        this.extras = extras;
        this.pending = pending;
    }

    @Override
    public void a() {
        this.listener.a();
    }

    @Override
    public void b() {
        this.listener.b();
    }

    @Override
    public void c(k3.k.c.d error) {
        this.listener.c(error);
    }

    @Override
    public void d(Object result) {
        JSONObject resultObj = (JSONObject) result;
        try {
            // When params.a(context) is false, pending.get blocks until the Uri is ready.
            if (!this.params.a(this.context)) {
                this.params.b(this.context, (Uri) this.pending.get());
            }
            else {
                Intent targetIntent = ((k3.k.b.c.f.a) this.params.a_5).b(this.context, null, resultObj, this.extras);
                this.context.startActivity(targetIntent);
            }

            // Any exception in this block is wrapped in k3.k.c.d and sent to c instead of d. That
            // includes a failed or interrupted future, a failed cast of a_5, or a failed
            // startActivity.
            if (this.listener != null) {
                this.listener.d(new TemplateMessage(resultObj.toString()));
            }
        }
        catch (Exception exception) {
            if (this.listener != null) {
                this.listener.c(new k3.k.c.d(exception));
            }
        }
    }
}
