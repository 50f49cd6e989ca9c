/*
 * Binds community members to avatar rows. Each bind wires the row click to the supplied callback
 * with that row's item. It then loads the profile image through Glide's RequestManager with a
 * 180x180 resize filter and a 1dp size argument, and toggles the crown and more overlays. The
 * showCrown flag, fixed at construction, decides whether the crown reflects the member's authority
 * level or is removed entirely.
 */
package app.community.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.community.MemberRole;
import app.constant.ImageFilter;
import app.paging.GenericListAdapter;
import com.bumptech.glide.RequestManager;
import io.venti.R;
import io.venti.data.community.CommunityUserInfo;
import io.venti.presentation.user.UserProfileImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommunityMemberAdapter extends GenericListAdapter {

    /**
     * When true, the crown marks only leaders. When false, the crown is removed and the profile
     * layout's vertical shift is reset.
     */
    public final boolean showCrown;
    public final RequestManager        requestManager;
    public final Function1<CommunityMemberProfileItem, Unit> clickListener;

    /**
     * Holds the four subviews found once at creation, so binding does not repeat findViewById.
     */
    public static final class MemberViewHolder extends RecyclerView.ViewHolder {

        public final UserProfileImageView ivProfile;
        public final ImageView                    ivCrown;
        public final ConstraintLayout             layoutMore;
        public final ConstraintLayout             layoutProfile;

        public MemberViewHolder(View view) {
            super(view);
            this.ivProfile = (UserProfileImageView) view.findViewById(ResourceIds.vh_community_member_profile);
            this.ivCrown = (ImageView) view.findViewById(ResourceIds.vh_community_crown);
            this.layoutMore = (ConstraintLayout) view.findViewById(ResourceIds.vh_community_member_more);
            this.layoutProfile = (ConstraintLayout) view.findViewById(ResourceIds.vh_community_member_profile_layout);
        }
    }

    public CommunityMemberAdapter(RequestManager requestManager, Function1<? super CommunityMemberProfileItem, Unit> clickListener, boolean showCrown) {
        this.requestManager = requestManager;
        // The cast is unchecked; the adapter only ever passes CommunityMemberProfileItem values to
        // the callback.
        this.clickListener = (Function1<CommunityMemberProfileItem, Unit>) clickListener;
        this.showCrown = showCrown;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
        RequestManager requestManager = this.requestManager;
        // items must hold CommunityMemberProfileItem values; any other type fails this cast.
        CommunityMemberProfileItem item = (CommunityMemberProfileItem) this.items.get(position);
        Function1<CommunityMemberProfileItem, Unit> listener = this.clickListener;
        boolean showCrown = this.showCrown;
        View view = memberViewHolder.itemView;
        // A new listener is built on every bind and captures the current item, so a recycled row
        // reports the member it now shows.
        view.setOnClickListener(new ItemClickListener(listener, item));
        CommunityUserInfo userInfo = item.userInfo;
        if (showCrown) {
            ImageView ivCrown = memberViewHolder.ivCrown;
            // Visibility 0 is VISIBLE and 4 is INVISIBLE, so rows of non-leaders keep the crown's
            // space.
            ivCrown.setVisibility(userInfo.getCommunityAuthorityLevel() == MemberRole.LEADER.value ? 0 : 4);
        } else {
            ConstraintLayout layoutProfile = memberViewHolder.layoutProfile;
            // Without crowns, the translation is reset to 0 and the crown is set to 8 (GONE),
            // which frees its space.
            layoutProfile.setTranslationY(0.0f);
            ImageView ivCrown = memberViewHolder.ivCrown;
            ivCrown.setVisibility(8);
        }
        UserProfileImageView userProfileImageView = memberViewHolder.ivProfile;
        View itemView = memberViewHolder.itemView;
        Context context = itemView.getContext();
        Resources resources = context.getResources();
        // Unit 1 is dip, so the size argument is 1dp converted to pixels for the current density.
        userProfileImageView.loadProfile(requestManager, userInfo.getUserProfileImagePath(), (int) TypedValue.applyDimension(1, 1.0f, resources.getDisplayMetrics()), ImageFilter.RESIZE_180_180);
        ConstraintLayout layoutMore = memberViewHolder.layoutMore;
        // INVISIBLE rather than GONE keeps the layout the same whether or not the more overlay
        // shows.
        layoutMore.setVisibility(item.showMore ? 0 : 4);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_community_member, viewGroup, false);
        return new MemberViewHolder(inflate);
    }
}
