/*
 * Binds community cards in an endless horizontal carousel, each showing the community's logo,
 * cover, name, description, member count and a nested row of member avatars. Every bind builds a
 * fresh MemberAdapter and stores it on the CommunityHotViewHolder. It also attaches a
 * MemberSpacingDecoration, which reads that stored adapter to find the last avatar. Card clicks
 * and avatar clicks both reach the same onCommunityClick callback with the card's community;
 * avatar clicks go through CommunityClickAction. Images load through the supplied Glide
 * RequestManager after ApiUrls.urlHelper turns stored paths into URLs.
 */
package app.community.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.community.ui.CommunityMemberProfileItem;
import app.ApiUrls;
import app.paging.GenericListAdapter;
import io.venti.R;
import io.venti.data.community.CommunityMeta;
import io.venti.data.community.CommunityUserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CommunityHotAdapter extends GenericListAdapter {
    public final com.bumptech.glide.RequestManager requestManager;
    public final Function1<CommunityMeta, Unit> onCommunityClick;

    public CommunityHotAdapter(com.bumptech.glide.RequestManager requestManager, Function1<? super CommunityMeta, Unit> onCommunityClick) {
        this.requestManager = requestManager;
        this.onCommunityClick = (Function1<CommunityMeta, Unit>) onCommunityClick;
    }

    // Endless carousel: positions wrap around the items
    @Override
    public int getItemCount() {
        // Reporting Integer.MAX_VALUE lets scrolling run practically without end, and
        // onBindViewHolder maps each position back onto the real list with a modulo. An empty list
        // reports 0, so nothing is bound and the modulo never divides by zero.
        return !this.items.isEmpty() ? Integer.MAX_VALUE : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // Every position uses the same card layout, so the view type argument is not read.
            View view = k3.d.b.a.a.Y(viewGroup, R.layout.viewholder_community_hot, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return new CommunityHotViewHolder(view);
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CommunityHotViewHolder holder = (CommunityHotViewHolder) viewHolder;
        if (holder == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("holder");
            throw null;
        }
        if (!this.items.isEmpty()) {
            com.bumptech.glide.RequestManager requestManager = this.requestManager;
            List<? extends CommunityMeta> items = this.items;
            // Positions wrap onto the list: with 3 communities, position 7 binds 7 % 3 = 1, the
            // second community.
            CommunityMeta communityMeta = items.get(i % items.size());
            Function1<CommunityMeta, Unit> communityClicked = this.onCommunityClick;
            if (requestManager == null) {
                kotlin.jvm.internal.Intrinsics.throwJavaNpe("requestManager");
                throw null;
            }
            if (communityMeta == null) {
                kotlin.jvm.internal.Intrinsics.throwJavaNpe("meta");
                throw null;
            }
            if (communityClicked == null) {
                kotlin.jvm.internal.Intrinsics.throwJavaNpe("communityClicked");
                throw null;
            }
            String roundLogoImagePath = communityMeta.getRoundLogoImagePath();
            // Missing image paths or texts clear the view, so a recycled holder does not keep the
            // previous card's image or text.
            if (roundLogoImagePath != null) {
                String url = ApiUrls.urlHelper.toUrl(roundLogoImagePath);
                com.bumptech.glide.RequestBuilder request = requestManager.asDrawable();
                request = request.load(url);
                // Glide ties the request to this image view, so a later load or clear on the same
                // view replaces it when the holder is recycled.
                request.into(holder.profileImage.getImageView());
            } else {
                requestManager.clear(holder.profileImage.getImageView());
            }
            String backgroundImagePath = communityMeta.getBackgroundImagePath();
            if (backgroundImagePath != null) {
                String url = ApiUrls.urlHelper.toUrl(backgroundImagePath);
                com.bumptech.glide.RequestBuilder request = requestManager.asDrawable();
                request = request.load(url);
                request.into(holder.coverImage);
            } else {
                requestManager.clear(holder.coverImage);
            }
            String communityName = communityMeta.getCommunityName();
            if (communityName != null) {
                TextView nameView = holder.nameView;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nameView, "tvName");
                nameView.setText(communityName);
            } else {
                holder.nameView.setText("");
            }
            String description = communityMeta.getDescription();
            if (description != null) {
                TextView descView = holder.descView;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(descView, "tvDesc");
                descView.setText(description);
            } else {
                holder.descView.setText("");
            }
            // CommunityClickAction captures the same callback and community, so tapping any member
            // avatar reports the same community as tapping the card.
            CommunityClickAction communityClickAction = new CommunityClickAction(communityClicked, communityMeta);
            // A new MemberAdapter is created on every bind and stored on the holder before
            // anything reads it. The check below and MemberSpacingDecoration both read
            // holder.memberAdapter to get the current member count.
            MemberAdapter memberAdapter = holder.memberAdapter = new MemberAdapter(requestManager, communityClickAction);
            // The display members are reversed, so adapter position 0 holds the last member. The
            // layout manager set below also lays out in reverse, with stack-from-end.
            Iterable members = kotlin.collections.CollectionsKt.reversed(communityMeta.getCommunityDisplayMemberList());
            ArrayList memberItems = new ArrayList<>(k3.k.b.c.f.d.a.o(members, 10));
            for (CommunityUserInfo communityUserInfo : (Iterable<CommunityUserInfo>) members) {
                memberItems.add(new CommunityMemberProfileItem(communityUserInfo, false));
            }
            memberAdapter.setItems(memberItems);
            // Replacing the card's click listener on every bind keeps a recycled card from
            // reporting the community it showed before.
            holder.itemView.setOnClickListener(new CommunityItemClickListener(communityClicked, communityMeta));
            RecyclerView recyclerView = holder.membersView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvMembers");
            MemberAdapter currentAdapter = holder.memberAdapter;
            if (currentAdapter != null) {
                recyclerView.setAdapter(currentAdapter);
                RecyclerView membersRecycler = holder.membersView;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(membersRecycler, "rvMembers");
                View view = holder.itemView;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                // Orientation 0 is horizontal; a new layout manager is set on every bind, along
                // with the new adapter.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), 0, false);
                linearLayoutManager.setReverseLayout(true);
                linearLayoutManager.setStackFromEnd(true);
                membersRecycler.setLayoutManager(linearLayoutManager);
                int memberCount = communityMeta.getMemberCount();
                // Only a positive count is formatted into the home_members string and shown. Zero
                // or a negative count blanks the suffix, so a recycled card shows no stale count.
                if (memberCount > 0) {
                    TextView membersSuffix = holder.membersSuffixView;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(membersSuffix, "tvMembersSuffix");
                    View itemView = holder.itemView;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    String string = itemView.getContext().getString(R.string.home_members);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "itemView.context.getString(R.string.home_members)");
                    k3.d.b.a.a.U(new Object[]{memberCount}, 1, k3.k.b.c.f.d.a.r(string), "java.lang.String.format(format, *args)", membersSuffix);
                } else {
                    TextView membersSuffix = holder.membersSuffixView;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(membersSuffix, "tvMembersSuffix");
                    membersSuffix.setText("");
                }
                RecyclerView decoratedRecycler = holder.membersView;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(decoratedRecycler, "rvMembers");
                // Drop decorations left over from an earlier bind
                Iterator it = kotlin.ranges.RangesKt.until(0, decoratedRecycler.getItemDecorationCount()).iterator();
                while (((kotlin.ranges.IntProgressionIterator) it).hasNext()) {
                    int index = ((kotlin.collections.IntIterator) it).nextInt();
                    RecyclerView membersView = holder.membersView;
                    int itemDecorationCount = membersView.getItemDecorationCount();
                    if (index < 0 || index >= itemDecorationCount) {
                        throw new IndexOutOfBoundsException(index + " is an invalid index for size " + itemDecorationCount);
                    }
                    int decorationCount = membersView.getItemDecorationCount();
                    if (index < 0 || index >= decorationCount) {
                        throw new IndexOutOfBoundsException(index + " is an invalid index for size " + decorationCount);
                    }
                    membersView.removeItemDecoration(membersView.getItemDecorationAt(index));
                }
                // RecyclerView adds up the offsets of all its decorations, so without the removal
                // above each rebind would stack another 6dp overlap onto the avatars.
                holder.membersView.addItemDecoration(new MemberSpacingDecoration(holder));
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
