/*
 * Forwards each CommunityMeta it receives to one of the community view model's subjects, with
 * kind, fixed at construction, choosing which one; it keeps no state of its own.
 */
package unnamed;

import app.community.ui.CommunityViewModel;
import io.reactivex.functions.Consumer;
import io.venti.data.community.CommunityMeta;

/**
 * Publishes a finished membership change of the community view model: kind 0 on its join event,
 * kind 1 on its leave event.
 */
public final class MembershipEventConsumer<T> implements Consumer<CommunityMeta> {
    public final int kind;
    public final CommunityViewModel viewModel;

    public MembershipEventConsumer(int kind, CommunityViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(CommunityMeta meta) {
        // Any kind other than 0, not only 1, goes to leaveEvent.
        if (this.kind == 0) {
            this.viewModel.joinEvent.onNext(meta);
        } else {
            this.viewModel.leaveEvent.onNext(meta);
        }
    }
}
