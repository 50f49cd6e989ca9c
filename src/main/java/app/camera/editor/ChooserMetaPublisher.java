/*
 * Each time a Boolean arrives, rebuilds a CommunityChooserState from the view model's selected,
 * joined and full community lists and hands it to stateLiveData.o.
 */
package app.camera.editor;

public final class ChooserMetaPublisher<T> implements io.reactivex.functions.Consumer {

    public final CommunityChooserLoader $query;

    @Override
    public void accept(Object o) {
        // The value itself is ignored; only the emission matters.
        Boolean bool = (Boolean) o;
        CommunityChooserState state = new CommunityChooserState(this.$query.$viewModel.getSelectedCommunityItem(),
                this.$query.$viewModel.getJoinedCommunityItems(), this.$query.$viewModel.getCommunityItems());
        this.$query.$viewModel.stateLiveData.o(state);
    }

    public ChooserMetaPublisher(CommunityChooserLoader communityChooserLoader) {
        this.$query = communityChooserLoader;
    }
}
