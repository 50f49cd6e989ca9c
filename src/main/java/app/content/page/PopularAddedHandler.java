package app.content.page;

/*
 * OUTPUT: update UI showing that this is being displayed as a popular post
 */
public final class PopularAddedHandler<T> implements io.reactivex.functions.Consumer<Object> {
    public final CommunityViewModel viewModel;

    public PopularAddedHandler(CommunityViewModel communityViewModel) {
        this.viewModel = communityViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The flag is changed on the held object in place. Refresh and the success signal still
        // run when no value is held.
        ContentInfo value2 = this.viewModel.contentModel.getValue();
        if (value2 != null) {
            value2.isPopular = true;
        }
        this.viewModel.contentModel.refresh();
        this.viewModel.joinSuccess.dispatchValue(Boolean.TRUE);
    }
}
