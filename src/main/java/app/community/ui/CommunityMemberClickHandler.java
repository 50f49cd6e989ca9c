/*
 * Member-click callback for the detail view. Whichever member is clicked, it forwards one
 * onMembersClick call to the detail view's listener, and does nothing when no listener is set.
 */
package app.community.ui;

import io.venti.presentation.community.CommunityDetailView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CommunityMemberClickHandler extends Lambda<Unit> implements Function1<CommunityMemberProfileItem, Unit> {

    public final CommunityDetailView detailView;

    public CommunityMemberClickHandler(CommunityDetailView communityDetailView) {
        // Arity 1 matches the single parameter of Function1.
        super(1);
        this.detailView = communityDetailView;
    }

    @Override
    public Unit invoke(CommunityMemberProfileItem communityMemberProfileItem) {
        CommunityDetailView.Listener callback = this.detailView.listener;
        if (callback != null) {
            callback.onMembersClick();
        }
        return Unit.INSTANCE;
    }
}
