/*
 * Shared error consumer for the boomerang GIF step: it passes the label
 * createBoomerangGifFromBitmap to d.a().b, then hands a new n built from the controller, the
 * current time, the error and the current thread to k3.d.b.a.a.M.
 */
package app.camera.editor;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import k3.i.b.q.d;
import k3.i.b.q.e.k.v;
import k3.i.b.q.e.k.n;

import java.util.Date;

public final class BoomerangGifErrorHandler<T> implements Consumer {
    public static final BoomerangGifErrorHandler instance = new BoomerangGifErrorHandler<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkExpressionValueIsNotNull(th, "error");
        d.a().b("createBoomerangGifFromBitmap");
        v controller = d.a().a.g;
        Thread currentThread = Thread.currentThread();
        if (controller == null) {
            throw null;
        }
        Date date = new Date();
        k3.d.b.a.a.M(controller.f_3, new n(controller, date, th, currentThread));
    }
}
