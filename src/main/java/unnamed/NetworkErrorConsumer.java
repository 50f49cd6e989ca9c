/*
 * Routes a session Throwable for AuthDependencies; both kinds run identical steps. An error that
 * is not a connectivity failure clears the stored session and is emitted on logoutErrors. Every
 * error, of either sort, is then emitted on sessionErrors.
 */
package unnamed;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.auth.AuthDependencies;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorConsumer<T> implements Consumer {
    // selects which of the merged handlers this instance runs
    public final int kind;
    public final Object owner;

    public NetworkErrorConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        boolean z;
        int i = this.kind;
        if (i == 0) {
            Throwable th2 = (Throwable) obj;
            Intrinsics.checkExpressionValueIsNotNull(th2, "it");
            // Because instanceof is used, subclasses of these three exception types also count as
            // connectivity failures. For example, an IllegalStateException clears the session and
            // reaches both subjects, while a SocketTimeoutException reaches only sessionErrors.
            if (!(th2 instanceof UnknownHostException) && !(th2 instanceof SocketTimeoutException) && !(th2 instanceof ConnectException)) {
                z = false;
            } else {
                z = true;
            }
            // The session is cleared before logoutErrors emits, so its observers already see the
            // cleared session.
            if (!z) {
                ((AuthDependencies) this.owner).getUserSessionManager().clearSession();
                ((AuthDependencies) this.owner).logoutErrors.onNext(th2);
            }
            ((AuthDependencies) this.owner).sessionErrors.onNext(th2);
        } else if (i == 1) {
            Throwable th3 = (Throwable) obj;
            Intrinsics.checkExpressionValueIsNotNull(th3, "it");
            if (!(th3 instanceof UnknownHostException) && !(th3 instanceof SocketTimeoutException) && !(th3 instanceof ConnectException)) {
                z = false;
            } else {
                z = true;
            }
            if (!z) {
                ((AuthDependencies) this.owner).getUserSessionManager().clearSession();
                ((AuthDependencies) this.owner).logoutErrors.onNext(th3);
            }
            ((AuthDependencies) this.owner).sessionErrors.onNext(th3);
        } else {
            throw null;
        }
    }
}
