/*
 * Handles a Throwable passed to accept. The shared APP_HANDLER (kind 0) passes the tag
 * "appRepository" to k3.i.b.q.d.a().b, and USER_HANDLER (kind 1) passes "userRepository". Both
 * then bundle the error, the current time and the current thread into a task for the controller's
 * worker. The two branches differ only in that tag string, and any other kind throws.
 */
package unnamed;

import java.util.Date;

import c.b.x.Consumer;

import d6.r.c.Intrinsics;

// Reports a repository error to the crash reporter as a non-fatal.
public final class CrashReportConsumer<T> implements Consumer {
    public static final CrashReportConsumer APP_HANDLER;
    public static final CrashReportConsumer USER_HANDLER;
    public final int kind;

    static {
        APP_HANDLER = new CrashReportConsumer(0);
        USER_HANDLER = new CrashReportConsumer(1);
    }

    public CrashReportConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            Throwable error = (Throwable) obj;
            Intrinsics.b(error, "it");
            // The tag call runs before the controller is read, so it happens even when the
            // controller is null and the method then throws.
            k3.i.b.q.d.a().b("userRepository");
            k3.i.b.q.e.k.v controller = k3.i.b.q.d.a().a.g;
            Thread currentThread = Thread.currentThread();
            if (controller != null) {
                // The Date and the thread are both taken here, on the thread that called accept,
                // before the task is handed to the worker through f_3.b.
                Date date = new Date();
                k3.i.b.q.e.k.h worker = controller.f_3;
                k3.i.b.q.e.k.n task = new k3.i.b.q.e.k.n(controller, date, error, currentThread);
                worker.b(new k3.i.b.q.e.k.i(worker, task));
            } else {
                throw null;
            }
        } else {
            Throwable error2 = (Throwable) obj;
            Intrinsics.b(error2, "it");
            k3.i.b.q.d.a().b("appRepository");
            k3.i.b.q.e.k.v controller2 = k3.i.b.q.d.a().a.g;
            Thread currentThread2 = Thread.currentThread();
            if (controller2 != null) {
                Date date2 = new Date();
                k3.i.b.q.e.k.h worker2 = controller2.f_3;
                k3.i.b.q.e.k.n task2 = new k3.i.b.q.e.k.n(controller2, date2, error2, currentThread2);
                worker2.b(new k3.i.b.q.e.k.i(worker2, task2));
            } else {
                throw null;
            }
        }
    }
}
