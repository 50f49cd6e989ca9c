/*
 * Keeps the shared ContentInfo's isJoined in step with each emitted community's joined flag. Only
 * a change has any effect: the instance is updated in place, n() is called on its live data, and
 * the new value is pushed to joinedLiveData. A matching flag or a missing ContentInfo leaves
 * everything alone, so repeated emissions announce nothing twice.
 */
package app.content.page;

import io.reactivex.functions.Consumer;
import io.venti.data.community.CommunityMeta;

public final class JoinStatusConsumer<T> implements Consumer {
    public final CommunityViewModel viewModel;

    public JoinStatusConsumer(CommunityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        CommunityMeta it = (CommunityMeta) o;
        if (it.getJoined()) {
            ContentInfo info = viewModel.contentInfoLiveData.getValue();
            // For example, if the community is joined while info.isJoined is false, the flag
            // becomes true and TRUE is emitted. The return then skips the leave check below.
            if (info != null && !info.isJoined) {
                ContentInfo current = viewModel.contentInfoLiveData.getValue();
                if (current != null) {
                    current.isJoined = true;
                }
                viewModel.contentInfoLiveData.n();
                viewModel.joinedLiveData.onNext(Boolean.TRUE);
                return;
            }
        }
        if (!it.getJoined()) {
            ContentInfo info = viewModel.contentInfoLiveData.getValue();
            if (info != null && info.isJoined) {
                ContentInfo current = viewModel.contentInfoLiveData.getValue();
                if (current != null) {
                    current.isJoined = false;
                }
                viewModel.contentInfoLiveData.n();
                viewModel.joinedLiveData.onNext(Boolean.FALSE);
            }
        }
    }
}
