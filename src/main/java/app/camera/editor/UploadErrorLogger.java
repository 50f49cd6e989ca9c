/*
 * Reports upload errors: it passes the error, the current thread and the current time to the
 * k3.i.b.q library objects, after labelling the entry "uploadFiles".
 */
package app.camera.editor;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class UploadErrorLogger<T> implements Consumer<Throwable> {
    public static final UploadErrorLogger INSTANCE = new UploadErrorLogger<>();

    @Override
    public void accept(Throwable error) {
        Intrinsics.checkExpressionValueIsNotNull(error, "error");
        k3.i.b.q.d.a().b("uploadFiles");
        k3.i.b.q.e.k.v controller = k3.i.b.q.d.a().a.g;
        // The thread and the Date are captured at the moment the error is received, and then
        // handed on together with the error.
        Thread thread = Thread.currentThread();
        if (controller == null) {
            throw null;
        }
        Date date = new Date();
        k3.d.b.a.a.M(controller.f_3, new k3.i.b.q.e.k.n(controller, date, error, thread));
    }
}
