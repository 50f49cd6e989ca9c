/*
 * Handles events for a CommunityFragment held in target. Ids 0 and 1 take a scroll offset and hand
 * it to collapseAppBarIfOverflow. Id 2 takes a selected page position, maps it to a CommunityTab
 * and sends a CommunityTabEnterEvent filled from the view model's current enter model. Any other
 * id throws a NullPointerException.
 */
package unnamed;

import app.community.ui.CommunityEnterModel;
import app.community.ui.CommunityFragment;
import app.community.ui.CommunityTab;
import io.reactivex.functions.Consumer;
import community.event.CommunityEvent;
import community.event.CommunityTabEnterEvent;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryTrackingConsumer<T> implements Consumer {
    // selects which branch accept runs
    public final int $id;
    public final Object target;

    public CategoryTrackingConsumer(int id, Object target) {
        this.$id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        switch (this.$id) {
            default: {
                throw null;
            }
            case 2: {
                Integer position = (Integer)object;
                int popularIndex = CommunityFragment.indexOfPopular((CommunityFragment)this.target);
                CommunityTab tab;
                // The position is matched against the popular, recent and notice indexes in that
                // order, so if two indexes are equal the earlier tab wins; a null position, or one
                // that matches none, gives NONE. Example: with popular at index 0 and recent at
                // index 1, position 1 maps to RECENT.
                if (position == null || position.intValue() != popularIndex) {
                    int recentIndex = CommunityFragment.indexOfRecent((CommunityFragment)this.target);
                    if (position == null || position.intValue() != recentIndex) {
                        int noticeIndex = CommunityFragment.indexOfNotice((CommunityFragment)this.target);
                        tab = position == null || position.intValue() != noticeIndex ? CommunityTab.NONE : CommunityTab.NOTICE;
                    } else {
                        tab = CommunityTab.RECENT;
                    }
                } else {
                    tab = CommunityTab.POPULAR;
                }
                CommunityEnterModel enterModel = ((CommunityFragment)this.target).getCommunityViewModel().enterModelLiveData.getValue();
                // Without a current enter model no event is sent, and the tab worked out above
                // goes unused.
                if (enterModel == null) return;
                CommunityEvent event = new CommunityTabEnterEvent();
                Intrinsics.checkExpressionValueIsNotNull(enterModel, "it");
                event.applyModel(enterModel);
                // The category property carries the tab's value alongside the fields that
                // applyModel copied from the enter model.
                event.putProperty(CommunityTabEnterEvent.Key.CATEGORY.value, tab.value);
                event.send(((CommunityFragment)this.target).getAmplitude());
                return;
            }
            case 1: {
                Integer scrolledY = (Integer)object;
                CommunityFragment communityFragment = (CommunityFragment)this.target;
                // A null scroll value stops at this check and never reaches the fragment.
                Intrinsics.checkExpressionValueIsNotNull(scrolledY, "scrolledY");
                CommunityFragment.collapseAppBarIfOverflow(communityFragment, scrolledY);
                return;
            }
            case 0: 
        }
        Integer scrolledY = (Integer)object;
        CommunityFragment communityFragment = (CommunityFragment)this.target;
        Intrinsics.checkExpressionValueIsNotNull(scrolledY, "scrolledY");
        CommunityFragment.collapseAppBarIfOverflow(communityFragment, scrolledY);
    }
}
