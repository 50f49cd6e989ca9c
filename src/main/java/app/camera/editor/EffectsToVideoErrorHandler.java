/*
 * Holds no state, so the one INSTANCE serves every subscription. accept records the step name
 * createVideoFromEffects, then passes on the error with the current time and thread.
 */
package app.camera.editor;

import io.reactivex.functions.Consumer;

import java.util.Date;

/**
 * Reports a failed effect rendering to the crash log, like the GIF and cover steps' handlers.
 */
public final class EffectsToVideoErrorHandler implements Consumer<Throwable> {
    public static final EffectsToVideoErrorHandler INSTANCE = new EffectsToVideoErrorHandler();

    @Override
    public void accept(Throwable error) {
        k3.i.b.q.d.a().b("createVideoFromEffects");
        k3.i.b.q.e.k.v controller = k3.i.b.q.d.a().a.g;
        k3.d.b.a.a.M(controller.f_3, new k3.i.b.q.e.k.n(controller, new Date(), error, Thread.currentThread()));
    }
}
