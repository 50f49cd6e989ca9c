/*
 * Splits a received list of CommunityMeta into the view model's joined and unjoined lists. When no
 * entry is joined, only communities is assigned and joinedCommunities keeps its earlier value.
 * When at least one entry is joined, both lists are assigned. The consumer then searches the whole
 * list for the id in pendingCommunityId; if it finds one, it selects that community and resets the
 * pending id to 0.
 */
package app.camera.editor;

import io.venti.data.community.CommunityMeta;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CommunityListConsumer implements io.reactivex.functions.Consumer {
    public final PublishViewModel viewModel;

    public CommunityListConsumer(PublishViewModel publishViewModel) {
        this.viewModel = publishViewModel;
    }

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "list");
        Iterable iterable = list;
        List arrayList;
        Iterator it;
        Object next;
        boolean found = false;
        boolean hasJoined = false;
        // An empty list skips this scan, leaves hasJoined false and sets communities to an empty
        // list.
        if (!list.isEmpty()) {
            it = iterable.iterator();
            while (it.hasNext()) {
                if (((CommunityMeta) it.next()).getJoined()) {
                    hasJoined = true;
                    break;
                }
            }
        }
        PublishViewModel publishViewModel;
        if (hasJoined) {
            arrayList = new ArrayList();
            it = iterable.iterator();
            while (it.hasNext()) {
                next = it.next();
                if (((CommunityMeta) next).getJoined()) {
                    arrayList.add(next);
                }
            }
            publishViewModel = this.viewModel;
            // joinedCommunities is assigned before communities.
            publishViewModel.joinedCommunities = arrayList;
            arrayList = new ArrayList();
            it = iterable.iterator();
            while (it.hasNext()) {
                next = it.next();
                if (true ^ ((CommunityMeta) next).getJoined()) {
                    arrayList.add(next);
                }
            }
            publishViewModel.communities = arrayList;
            // First-match search: once found is set the loop breaks, so for ids 5, 7, 7 with a
            // pending id of 7 the first 7 is chosen. Running out of entries sets next to null.
            Iterator it2 = iterable.iterator();
            while (true) {
                if (it2.hasNext()) {
                    next = it2.next();
                    if (((CommunityMeta) next).getCommunityId() == this.viewModel.pendingCommunityId) {
                        found = true;
                    }
                    if (found) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            CommunityMeta communityMeta = (CommunityMeta) next;
            if (communityMeta != null) {
                PublishViewModel.selectCommunity(this.viewModel, communityMeta);
                // The pending id is cleared only when a match is found, so an id with no match
                // stays pending for the next list.
                this.viewModel.pendingCommunityId = 0L;
                return;
            }
            return;
        }
        // With no joined entries, every entry goes into communities.
        arrayList = new ArrayList();
        it = iterable.iterator();
        while (it.hasNext()) {
            next = it.next();
            if (true ^ ((CommunityMeta) next).getJoined()) {
                arrayList.add(next);
            }
        }
        this.viewModel.communities = arrayList;
    }
}
