/*
 * Receives a pair of community lists, own communities first and others second, and turns them into
 * CommunityAdapterItem entries. It dispatches one list, with the tab it belongs to, on the home
 * view model's discoverMerged. Own communities win: if any exist they are sent under MY; otherwise
 * the others go under RECOMMEND. When both are empty nothing is dispatched. With leader ordering,
 * communities whose authority level equals the leader role's value come first, and each group
 * keeps its original order.
 */
package app.home;

import app.account.UserStore;
import app.community.MemberRole;
import app.community.list.CommunityAdapterItem;
import app.community.list.CommunityViewType;
import io.reactivex.functions.Consumer;
import io.venti.data.community.CommunityMeta;
import io.venti.presentation.main.HomeTopView;

import java.util.ArrayList;
import java.util.List;

public final class HomeTopConsumer implements Consumer<Object> {
    public final HomeViewModel viewModel;

    public HomeTopConsumer(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        kotlin.Pair pair = (kotlin.Pair) o;
        CommunityViewType communityViewType = CommunityViewType.MY;
        MemberRole memberRole = MemberRole.LEADER;
        ArrayList result = new ArrayList<>();
        List my = (List) pair.getFirst();
        Iterable others = (List) pair.getSecond();
        // Guests without own communities and users leading a community get leaders listed first
        boolean leadersFirst = false;
        if (my.isEmpty()) {
            UserStore userSessionManager = this.viewModel.userSessionManager;
            if (userSessionManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
                throw null;
            }
            if (!userSessionManager.getUserKey().isUser()) {
                leadersFirst = true;
            }
        }
        if (!leadersFirst) {
            for (Object meta : my) {
                // One leader is enough to turn on grouping, so the loop stops at the first match.
                if (((CommunityMeta) meta).getCommunityAuthorityLevel() == memberRole.value) {
                    leadersFirst = true;
                    break;
                }
            }
        }
        ArrayList myItems = new ArrayList<>();
        if (leadersFirst) {
            // Example: own communities A (member), B (leader), C (member) become B, A, C. With no
            // leader, the else branch keeps A, B, C.
            ArrayList leaders = new ArrayList<>();
            for (Object meta : my) {
                if (((CommunityMeta) meta).getCommunityAuthorityLevel() == memberRole.value) {
                    leaders.add(meta);
                }
            }
            ArrayList leaderItems = new ArrayList<>(k3.k.b.c.f.d.a.o(leaders, 10));
            for (CommunityMeta meta : (ArrayList<CommunityMeta>) leaders) {
                // Mask 4 makes every item derive its id from the community hash and view type, so
                // the 0L passed here is discarded.
                leaderItems.add(new CommunityAdapterItem(meta, communityViewType, 0L, 4));
            }
            myItems.addAll(leaderItems);
            ArrayList members = new ArrayList<>();
            for (Object meta : my) {
                if (((CommunityMeta) meta).getCommunityAuthorityLevel() != memberRole.value) {
                    members.add(meta);
                }
            }
            ArrayList memberItems = new ArrayList<>(k3.k.b.c.f.d.a.o(members, 10));
            for (CommunityMeta meta : (ArrayList<CommunityMeta>) members) {
                memberItems.add(new CommunityAdapterItem(meta, communityViewType, 0L, 4));
            }
            myItems.addAll(memberItems);
        } else {
            ArrayList items = new ArrayList<>(k3.k.b.c.f.d.a.o(my, 10));
            for (CommunityMeta meta : (List<CommunityMeta>) my) {
                items.add(new CommunityAdapterItem(meta, communityViewType, 0L, 4));
            }
            myItems.addAll(items);
        }
        // Other communities are tagged OTHERS, which gives them ids distinct from the same
        // community under MY.
        ArrayList otherItems = new ArrayList<>(k3.k.b.c.f.d.a.o(others, 10));
        for (CommunityMeta meta : (Iterable<CommunityMeta>) others) {
            otherItems.add(new CommunityAdapterItem(meta, CommunityViewType.OTHERS, 0L, 4));
        }
        if (!myItems.isEmpty()) {
            result.addAll(myItems);
            this.viewModel.discoverMerged.dispatchValue(new kotlin.Pair<>(HomeTopView.CommunityTab.MY, result));
        } else if (!otherItems.isEmpty()) {
            result.addAll(otherItems);
            this.viewModel.discoverMerged.dispatchValue(new kotlin.Pair<>(HomeTopView.CommunityTab.RECOMMEND, result));
        }
    }
}
