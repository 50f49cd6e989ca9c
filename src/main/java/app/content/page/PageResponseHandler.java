/*
 * Handles a refresh response for ContentListViewModel. Variant 0 copies allowMore and lastSeq, and
 * variant 1 sets contents to the response list as is, dropping any earlier items. Any other
 * variant throws.
 */
package app.content.page;

import io.reactivex.functions.Consumer;

import io.venti.data.user.UserContentsResp;

public final class PageResponseHandler<T> implements Consumer {
    // 0 stores the paging state, 1 replaces the shown contents.
    public final int variant;
    public final Object viewModel;

    public PageResponseHandler(int i, Object obj) {
        this.variant = i;
        this.viewModel = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            UserContentsResp userContentsResp = (UserContentsResp) obj;
            ContentListViewModel contentListViewModel = (ContentListViewModel) this.viewModel;
            // Unlike the merge handler, this needs no current value, so it works while contents is
            // still unset.
            contentListViewModel.contents.dispatchValue(userContentsResp.getContentList());
            return;
        }
        ((ContentListViewModel) this.viewModel).allowMore = ((UserContentsResp) obj).getAllowMore();
        ((ContentListViewModel) this.viewModel).lastSeq = ((UserContentsResp) obj).getLastSeq();
    }
}
