/*
 * Ignores the emitted value and asks the fragment's join view model to load the community again,
 * so each emission triggers one reload.
 */
package app.content.page;

import io.reactivex.functions.Consumer;

public final class ContentJoinViewModelConsumer<T> implements Consumer {
    public final JoinFragment viewModel;

    public ContentJoinViewModelConsumer(JoinFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object it) {
        CommunityViewModel2 contentJoinViewModel = viewModel.contentJoinViewModel;
        contentJoinViewModel.loadCommunity();
    }
}
