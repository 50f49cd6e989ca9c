/*
 * Consumer that routes a Throwable from a stream to a CommunityViewModel. Mode 0 hands it to
 * handleError after a null check, mode 1 passes it to errorLiveData.o, and any other mode throws a
 * NullPointerException.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import app.content.page.CommunityViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer<T> implements Consumer {
    public final int switching_field;
    public final Object target;

    public ErrorConsumer(int i, Object obj) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.switching_field;
        if (i == 0) {
            Throwable throwable = (Throwable) obj;
            CommunityViewModel communityViewModel = (CommunityViewModel) this.target;
            // A null Throwable throws here before handleError is reached; mode 1 has no such
            // check.
            Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
            communityViewModel.handleError(throwable);
        } else if (i == 1) {
            Throwable throwable = (Throwable) obj;
            ((CommunityViewModel) this.target).errorLiveData.o(throwable);
        } else {
            throw null;
        }
    }
}
