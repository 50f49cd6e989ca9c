/*
 * Splits the paired joined and browse community lists and pushes them to the view model's two
 * LiveData holders. For example, joined ids {1, 2} and browse ids {2, 3} dispatch joined {1, 2}
 * and browse {3}.
 */
package app.home;

import io.venti.data.community.CommunityMeta;

import java.util.ArrayList;
import java.util.List;

public final class CommunityFilterConsumer<T> implements io.reactivex.functions.Consumer<kotlin.Pair<? extends List<? extends CommunityMeta>, ? extends List<? extends CommunityMeta>>> {
    public final HomeViewModel viewModel;

    public CommunityFilterConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final void accept(kotlin.Pair<? extends List<? extends CommunityMeta>, ? extends List<? extends CommunityMeta>> mergeList) {
        boolean contains;
        List<CommunityMeta> list = (List) mergeList.getFirst();
        List<CommunityMeta> browseList = (List) mergeList.getSecond();
        // Browse list keeps only communities that are not already joined
        ArrayList<CommunityMeta> arrayList = new ArrayList<>();
        for (CommunityMeta it : browseList) {
            boolean z = false;
            // The match test compares communityId values only, and the inner loop stops at the
            // first match, so cost is at most joined size times browse size comparisons.
            if (!list.isEmpty()) {
                for (CommunityMeta it2 : list) {
                    if (it2.getCommunityId() == it.getCommunityId()) {
                        contains = true;
                    } else {
                        contains = false;
                    }
                    if (contains) {
                        z = true;
                        break;
                    }
                }
            }
            if (!z) {
                arrayList.add(it);
            }
        }
        // The joined list is dispatched unchanged; only the browse list is filtered.
        this.viewModel.joinedCommunities.dispatchValue(list);
        this.viewModel.browseCommunities.dispatchValue(arrayList);
    }
}
