/*
 * Rx consumer that hands each emitted list to ContentPageFragment.showDanmuReplies for the
 * fragment held in the field named viewModel; a null list fails the not-null check before that
 * call.
 */
package app.content.page;

import io.reactivex.functions.Consumer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContentsListConsumer<T> implements Consumer {
    public final ContentPageFragment viewModel;

    public ContentsListConsumer(ContentPageFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        List list = (List)value;
        ContentPageFragment fragment = this.viewModel;
        Intrinsics.checkExpressionValueIsNotNull(list, "list");
        ContentPageFragment.showDanmuReplies(fragment, list);
    }
}
