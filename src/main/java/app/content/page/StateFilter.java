/*
 * Lets a reply through only while the fragment's current scroll state has ordinal 0 or 2. The
 * state is read at test time, so the same reply can pass or be dropped depending on when it
 * arrives.
 */
package app.content.page;

import app.community.contentbook.ContentBookScrollState;
import app.reply.ReplyItem;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class StateFilter<T> implements Predicate<ReplyItem> {
    public final ContentPageFragment viewModel;

    public StateFilter(ContentPageFragment contentPageFragment) {
        this.viewModel = contentPageFragment;
    }

    @Override
    public final boolean test(ReplyItem replyItem) {
        if (replyItem != null) {
            ContentBookScrollState contentBookScrollState = this.viewModel.scrollState;
            if (contentBookScrollState != null) {
                // This check goes by ordinal, so reordering ContentBookScrollState changes which
                // states pass.
                switch (contentBookScrollState.ordinal()) {
                    case 0:
                    case 2:
                        return true;
                    default:
                        return false;
                }
            } else {
                // A null scroll state throws, so scrollState must be set before replies start to
                // flow.
                Intrinsics.checkParameterIsNotNull(null, "state");
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(null, "it");
            throw null;
        }
    }
}
