/*
 * Handles an error in two steps in reportError$default: after resolving defaults from the mask, it
 * builds a task from the controller, the current time, the error and the current thread and hands
 * it to the controller's worker, then passes an ErrorToastCoroutine and a scope on the main
 * dispatcher to S. show$default only delegates.
 */
package app.common.ui;

import android.content.Context;

import java.util.Date;

import kotlinx.coroutines.Dispatchers;

public final class ErrorToaster {
    public final Context context;

    public ErrorToaster(Context context) {
        if (context != null) {
            this.context = context;
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }
    }

    // Bit 2 of the mask selects the default theme, bit 4 the default offset
    public static void reportError$default(ErrorToaster toaster, Throwable error, boolean useWhiteTheme, int offset, int mask) {
        // Example: mask 6 gives the white theme and offset 0 whatever was passed; mask 0 keeps
        // both arguments.
        boolean whiteTheme = (mask & 0x2) != 0 ? true : useWhiteTheme;
        int toastOffset = (mask & 0x4) != 0 ? 0 : offset;
        k3.i.b.q.d.a().b("");
        k3.i.b.q.e.k.v controller = k3.i.b.q.d.a().a.g;
        Thread thread = Thread.currentThread();
        if (controller == null) {
            throw null;
        }
        Date date = new Date();
        k3.i.b.q.e.k.h worker = controller.f_3;
        k3.i.b.q.e.k.n task = new k3.i.b.q.e.k.n(controller, date, error, thread);
        worker.b(new k3.i.b.q.e.k.i(worker, task));

        kotlinx.coroutines.CoroutineScope scope = k3.k.b.c.f.d.a.a(Dispatchers.getMain());
        k3.k.b.c.f.d.a.S(scope, null, null,
                new ErrorToastCoroutine(toaster, error, whiteTheme, toastOffset, null), 3, null);
    }

    /** MainActivity's name for {@link #reportError$default}. */
    public static void show$default(ErrorToaster toaster, Throwable error, boolean useWhiteTheme, int offset, int mask) {
        reportError$default(toaster, error, useWhiteTheme, offset, mask);
    }
}
