/*
 * Takes the second element of each emitted Pair, which must be a List, and passes it to
 * ContentPageFragment.showDanmuReplies for this page.
 */
package app.content.page;

import io.reactivex.functions.Consumer;
import kotlin.Pair;

import java.util.List;

public final class ContentListConsumer<T> implements Consumer {
    public final ContentPageFragment page;

    public ContentListConsumer(ContentPageFragment page) {
        this.page = page;
    }

    @Override
    public void accept(Object o) {
        Pair it = (Pair) o;
        ContentPageFragment.showDanmuReplies(page, (List) it.getSecond());
    }
}
