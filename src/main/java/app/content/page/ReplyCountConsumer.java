/*
 * Logs each emitted reply count and shows it on the content page's action view.
 */
package app.content.page;

import app.format.AppLogger;
import app.ResourceIds;
import io.reactivex.functions.Consumer;
import io.venti.presentation.content.ContentPageActionView;

public final class ReplyCountConsumer<T> implements Consumer {
    public final ContentPageFragment page;

    public ReplyCountConsumer(ContentPageFragment page) {
        this.page = page;
    }

    @Override
    public void accept(Object o) {
        Integer it = (Integer) o;
        AppLogger.d("replyCount: " + it);
        ContentPageActionView view = (ContentPageActionView) page.findCachedViewById(ResourceIds.fr_content_page_action_view);
        // The view is used without a null check, so this consumer must only run while the page's
        // views exist.
        view.setReplyCount(it);
    }
}
