/*
 * Handles a ContentBookFragment event without reading the value. Kind 0 finishes the hosting
 * activity, kind 1 moves the content book view model to the CONTENT_TOP scroll region, and other
 * kinds throw.
 */
package unnamed;

import app.community.contentbook.ContentBookFragment;
import app.community.contentbook.ContentBookViewModel;
import app.community.ui.ScrollRegion;

import io.reactivex.functions.Consumer;

// Content book actions; kind 0 closes the screen, kind 1 moves to the top region.
public final class ContentTopConsumer<T> implements Consumer<T> {
    public final int kind;
    public final Object fragment;

    public ContentTopConsumer(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            ((ContentBookFragment) this.fragment).requireActivity().finish();
        } else if (i == 1) {
            ContentBookViewModel contentBookViewModel = ((ContentBookFragment) this.fragment).getContentBookViewModel();
            ScrollRegion scrollRegion = ScrollRegion.CONTENT_TOP;
            // pageState is set before viewStateSubject emits, so a subscriber that reads pageState
            // while handling the emission already finds CONTENT_TOP.
            contentBookViewModel.pageState.set(scrollRegion);
            contentBookViewModel.viewStateSubject.onNext(scrollRegion);
        } else {
            throw null;
        }
    }
}
