/*
 * Takes a ContentPageCommunityInfo and hands its communityId to a ContentEndFragment. Variant 0
 * sets it as the selected community id of the end view model. Variant 1 emits it through
 * communityIdSubject. Any other variant ends in throw null.
 */
package unnamed;

import app.community.contentbook.ContentPageCommunityInfo;
import app.contentend.ContentEndFragment;

import io.reactivex.functions.Consumer;

public final class ValueSetConsumer<T> implements Consumer {
    public final int variant;
    public final Object target;

    public ValueSetConsumer(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant == 1) {
                // Only communityId is read from the info; the rest of it is ignored.
                ContentPageCommunityInfo communityInfo = (ContentPageCommunityInfo) value;
                ((ContentEndFragment) this.target).communityIdSubject.onNext(communityInfo.communityId);
                return;
            }
            throw null;
        } else {
            ContentPageCommunityInfo communityInfo = (ContentPageCommunityInfo) value;
            ((ContentEndFragment) this.target).getEndViewModel().getSelectedCommunityId().set(communityInfo.communityId);
        }
    }
}
