/*
 * Shows a row of member avatars inside a community card, one item per CommunityMemberProfileItem.
 * Each avatar loads through the shared Glide RequestManager with the RESIZE_180_180 filter. Every
 * avatar click runs the same no-argument onClick given at construction, so the whole row reports
 * one community. One view type and one layout serve all positions.
 */
package app.community.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.community.ui.CommunityMemberProfileItem;
import app.constant.ImageFilter;
import app.paging.GenericListAdapter;
import io.venti.R;
import io.venti.data.community.CommunityUserInfo;
import io.venti.presentation.user.UserProfileImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MemberAdapter extends GenericListAdapter<CommunityMemberProfileItem, RecyclerView.ViewHolder> {
    public final com.bumptech.glide.RequestManager requestManager;
    public final Function0<Unit> onClick;

    public MemberAdapter(com.bumptech.glide.RequestManager requestManager, Function0<Unit> onClick) {
        this.requestManager = requestManager;
        this.onClick = onClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "holder");
            throw null;
        }
        // Holders of any other class are left unbound; onCreateViewHolder only ever makes
        // MemberViewHolder.
        if (viewHolder instanceof MemberViewHolder) {
            MemberViewHolder memberViewHolder = (MemberViewHolder) viewHolder;
            com.bumptech.glide.RequestManager requestManager = this.requestManager;
            CommunityMemberProfileItem item = items.get(position);
            Function0<Unit> onClick = this.onClick;
            if (requestManager == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "requestManager");
                throw null;
            }
            if (item == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "item");
                throw null;
            }
            if (onClick == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "onClick");
                throw null;
            }
            CommunityUserInfo userInfo = item.userInfo;
            // Loads the member's profile image path with the RESIZE_180_180 filter; the integer
            // size argument is computed by a helper from the item view's resources.
            memberViewHolder.avatar.load(requestManager, userInfo.getUserProfileImagePath(),
                    (int) k3.d.b.a.a.m(memberViewHolder.itemView, "itemView", "itemView.context", "context.resources", 1, 1.0F),
                    ImageFilter.RESIZE_180_180);
            // Setting a new listener on each bind means a recycled holder always calls this
            // adapter's onClick, never one left from an earlier card.
            memberViewHolder.itemView.setOnClickListener(new CommunityClickListener(onClick));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // The view type argument i is not read, because every member uses the same layout.
            View view = k3.d.b.a.a.Y(viewGroup, R.layout.viewholder_community_hot_member, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return new MemberViewHolder(view);
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "parent");
        throw null;
    }

    public static final class MemberViewHolder extends RecyclerView.ViewHolder {
        public final UserProfileImageView avatar;

        public MemberViewHolder(View view) {
            super(view);
            this.avatar = (UserProfileImageView) view.findViewById(ResourceIds.vh_community_hot_member_profile);
        }
    }
}
