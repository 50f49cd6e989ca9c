/*
 * Rx predicate that ignores the Pair it receives apart from a null check and passes it only while
 * the fragment's content view model holds a current content of type NORMAL; with no current
 * content it returns false.
 */
package app.content.page;

import app.content.ContentType;
import io.reactivex.functions.Predicate;
import io.venti.data.content.ContentMeta;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class NormalContentFilter<T> implements Predicate {
    public final ContentPageFragment viewModel;

    public NormalContentFilter(ContentPageFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean test(Object value) {
        Pair it = (Pair) value;
        Intrinsics.checkParameterIsNotNull(it, "it");
        ContentMeta current = this.viewModel.getContentViewModel().currentContent.getValue();
        return (current != null?current.getContentType():null) == ContentType.NORMAL;
    }
}
