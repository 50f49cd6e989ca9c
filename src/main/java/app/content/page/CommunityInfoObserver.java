/*
 * Takes a pair from a stream and passes its first element, the community info, to the o method of
 * pageListSubject in the fragment's ContentBookViewModel. The second element is ignored, and a
 * null first element throws instead of being passed on.
 */
package app.content.page;

import app.community.contentbook.ContentBookViewModel;
import app.community.contentbook.ContentPageCommunityInfo;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CommunityInfoObserver<T> implements Consumer {
    public final ContentPageFragment fragment;

    public CommunityInfoObserver(ContentPageFragment contentPageFragment) {
        this.fragment = contentPageFragment;
    }

    @Override
    public void accept(Object obj) {
        Pair pair = (Pair) obj;
        ContentBookViewModel contentBookViewModel = this.fragment.getContentBookViewModel();
        ContentPageCommunityInfo contentPageCommunityInfo = (ContentPageCommunityInfo) pair.getFirst();
        if (contentPageCommunityInfo != null) {
            contentBookViewModel.pageListSubject.o(contentPageCommunityInfo);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "communityInfo");
            throw null;
        }
    }
}
