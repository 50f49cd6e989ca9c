/*
 * Raises the view model's shareBlocked flag when a delete-check response reports the content
 * deleted.
 */
package app.content.page;

import io.reactivex.functions.Consumer;
import io.venti.data.content.ContentCheckDeleteResp;

/**
 * The delete check made before the share dialog opens: a deleted content blocks sharing (shareBlocked).
 */
public final class DeleteCheckConsumer<T> implements Consumer<T> {
    public final CommunityViewModel viewModel;

    public DeleteCheckConsumer(CommunityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T t) {
        // The flag is only ever set here, never cleared, so a later not-deleted response leaves it
        // true.
        if (((ContentCheckDeleteResp) t).getDeleted()) {
            viewModel.shareBlocked.set(true);
        }
    }
}
