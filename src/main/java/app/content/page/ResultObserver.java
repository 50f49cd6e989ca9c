/*
 * Rx consumer that forwards each emitted ImageItem to the result live data of the given
 * CommunityViewModel.
 */
package app.content.page;

import app.media.ImageItem;
import io.reactivex.functions.Consumer;

public final class ResultObserver<T> implements Consumer {
    public final CommunityViewModel viewModel;

    public ResultObserver(CommunityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        ImageItem it = (ImageItem) value;
        this.viewModel.result.dispatchValue(it);
    }
}
