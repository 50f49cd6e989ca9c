/*
 * Reacts to an error delivered through an RxJava consumer. It first sends a fixed label,
 * diagnostic text and error code when the error is a MediaCodec.CodecException, then sends a
 * generic "downloadFile Error" message. Last, it hands the error, the current thread and a
 * timestamp to the controller object for recording.
 */
package app.format;

import android.media.MediaCodec;

import kotlin.jvm.internal.Intrinsics;

import k3.i.b.q.d;

import java.util.Date;

public final class CodecErrorReporter<T> implements io.reactivex.functions.Consumer {
    public static final CodecErrorReporter instance = new CodecErrorReporter<>();

    // Logs codec details when present, then hands the error to the crash reporter
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        // Only codec errors get these three extra messages; any other Throwable goes straight to
        // the generic message below.
        if (error instanceof MediaCodec.CodecException) {
            d.a().b("Codec Exception");
            MediaCodec.CodecException codecException = (MediaCodec.CodecException) error;
            String diagnosticMessage = "diagnosticInfo: " + codecException.getDiagnosticInfo();
            if (diagnosticMessage == null) {
                Intrinsics.checkParameterIsNotNull(null, "msg");
                throw null;
            }
            d.a().b(diagnosticMessage);
            String errorCodeMessage = "error code: " + codecException.getErrorCode();
            if (errorCodeMessage == null) {
                Intrinsics.checkParameterIsNotNull(null, "msg");
                throw null;
            }
            d.a().b(errorCodeMessage);
        }
        Intrinsics.checkExpressionValueIsNotNull(error, "error");
        d.a().b("downloadFile Error");
        k3.i.b.q.e.k.v controller = d.a().a.g;
        Thread currentThread = Thread.currentThread();
        // A missing controller ends the call with a NullPointerException, so no recording task is
        // built.
        if (controller == null) {
            throw null;
        }
        // Date and thread are captured here, so they describe the moment and thread of this accept
        // call.
        Date date = new Date();
        k3.d.b.a.a.M(controller.f_3, new k3.i.b.q.e.k.n(controller, date, error, currentThread));
    }
}
