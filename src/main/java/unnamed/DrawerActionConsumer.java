/*
 * Consumer that turns Boolean signals into actions on a CommunityEndFragment and its view model,
 * with the mode choosing the action. Depending on the mode it opens the end drawer, reloads the
 * community, dispatches a side-end refresh, or switches the listing to popular or recent and
 * closes the drawer. Any other mode throws a NullPointerException.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import app.content.page.ContentListType;
import app.community.ui.CommunityEndFragment;
import community.event.CommunityEndType;

import io.venti.presentation.common.CustomDrawerLayout;

import app.ResourceIds;

public final class DrawerActionConsumer<T> implements Consumer {
    public final int switching_field;
    public final Object target;

    public DrawerActionConsumer(int i, Object obj) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.switching_field;
        if (i == 0) {
            Boolean bool = (Boolean) obj;
            // 8388613 is Gravity.END
            ((CustomDrawerLayout) ((CommunityEndFragment) this.target).findCachedView(ResourceIds.fr_community_end_drawer)).openDrawer(8388613);
        } else if (i == 1) {
            Boolean bool = (Boolean) obj;
            ((CommunityEndFragment) this.target).getCommunityViewModel().reload();
        } else if (i == 2) {
            Boolean bool = (Boolean) obj;
            ((CommunityEndFragment) this.target).getCommunityViewModel().reload();
        } else if (i == 3) {
            Boolean bool = (Boolean) obj;
            ((CommunityEndFragment) this.target).getCommunityViewModel().refreshLiveData.dispatchValue(CommunityEndType.SIDE_END);
        } else if (i == 4) {
            Boolean bool = (Boolean) obj;
            ((CommunityEndFragment) this.target).getCommunityViewModel().stateSubject.onNext(ContentListType.COMM_POPULAR);
            ((CustomDrawerLayout) ((CommunityEndFragment) this.target).findCachedView(ResourceIds.fr_community_end_drawer)).closeDrawer();
        } else if (i == 5) {
            Boolean bool = (Boolean) obj;
            ((CommunityEndFragment) this.target).getCommunityViewModel().stateSubject.onNext(ContentListType.COMM_RECENT);
            ((CustomDrawerLayout) ((CommunityEndFragment) this.target).findCachedView(ResourceIds.fr_community_end_drawer)).closeDrawer();
        } else {
            throw null;
        }
    }
}
