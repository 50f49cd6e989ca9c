/*
 * Handles a Pair of a Boolean and a RequestLoginEvent. The event is always marked consumed. Then a
 * true flag with event ordinal 0 dispatches TRUE on deleteResultSubject, and a false flag forwards
 * the inner event to contentSubject.
 */
package app.content.page;

import app.common.ui.RequestLoginEvent;

public final class ActionResultHandler<T> implements io.reactivex.functions.Consumer {
    public final ContentPageViewModel model;

    public ActionResultHandler(ContentPageViewModel contentPageViewModel) {
        this.model = contentPageViewModel;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.Pair pair2 = (kotlin.Pair) obj;
        boolean booleanValue = ((Boolean) pair2.getFirst()).booleanValue();
        RequestLoginEvent requestLoginEvent = (RequestLoginEvent) pair2.getSecond();
        // Marking consumed before branching means NotBlockedFilter rejects this event afterwards,
        // whichever branch runs.
        requestLoginEvent.isConsumed = true;
        if (booleanValue) {
            if (requestLoginEvent.event.ordinal() == 0) {
                this.model.deleteResultSubject.dispatchValue(Boolean.TRUE);
                return;
            }
            return;
        }
        this.model.contentSubject.dispatchValue(requestLoginEvent.event);
    }
}
