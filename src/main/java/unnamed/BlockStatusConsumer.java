/*
 * Reacts to BlockStatus values for a UserProfileFragment in one of two ways, chosen by kind. Kind
 * 0 rebuilds the profile menu from the status, the viewer's community role and the community user,
 * using the userInfo value the fragment's view model holds right now. Kind 1 shows a custom bottom
 * toast saying that a block or an unblock succeeded. Both branches call requireContext or read the
 * view model through the owner fragment, so values should arrive only while that fragment is
 * attached.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.account.BlockStatus;
import app.community.MemberRole;
import app.profile.UserProfileFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;
import io.venti.data.community.CommunityMeta;
import io.venti.data.community.CommunityUserInfoResp;

public final class BlockStatusConsumer<T> implements Consumer {
    // selects which of the merged handlers this instance runs
    public final int kind;
    public final Object owner;

    public BlockStatusConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        // Stays null unless a MemberRole with a matching value is found in the loop below; null is
        // then replaced by UNKNOWN.
        MemberRole memberRole2 = null;
        if (i == 0) {
            BlockStatus blockStatus2 = (BlockStatus) obj;
            MemberRole memberRole3 = MemberRole.UNKNOWN;
            CommunityUserInfoResp d = ((UserProfileFragment) this.owner).getUserProfileViewModel().userInfo.getValue();
            // If no user info is loaded yet, the status is dropped and the menu is left as it was.
            if (d != null) {
                UserProfileFragment userProfileFragment = (UserProfileFragment) this.owner;
                Intrinsics.checkExpressionValueIsNotNull(blockStatus2, "blockStatus");
                CommunityMeta communityMeta = d.getCommunity();
                // When the response has no community, the level falls back to UNKNOWN's own value.
                int level = communityMeta != null ? communityMeta.getCommunityAuthorityLevel() : memberRole3.value;
                // Linear search for the first role whose value equals level. For example, a level
                // that no role carries leaves memberRole2 null, and UNKNOWN is passed to
                // buildMenuItems.
                for (MemberRole role : MemberRole.values()) {
                    if (role.value == level) {
                        memberRole2 = role;
                        break;
                    }
                }
                UserProfileFragment.buildMenuItems(userProfileFragment, blockStatus2, memberRole2 != null ? memberRole2 : memberRole3, d.getCommunityUser());
            }
        } else if (i == 1) {
            BlockStatus blockStatus3 = (BlockStatus) obj;
            if (blockStatus3 != null) {
                // Ordinals 0 and 1, the first two BlockStatus constants, show the unblock message.
                // Any other ordinal, or a null status, falls through to the block message below.
                int ordinal = blockStatus3.ordinal();
                if (ordinal == 0 || ordinal == 1) {
                    Context requireContext = ((UserProfileFragment) this.owner).requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                    String string = ((UserProfileFragment) this.owner).getString(R.string.success_unblock);
                    // Inflating with a null root gives a detached view, which the Toast then takes
                    // as its custom view.
                    View inflate = LayoutInflater.from(requireContext).inflate(R.layout.toast_bottom_black, null);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…toast_bottom_black, null)");
                    TextView textView = (TextView) inflate.findViewById(R.id.toast_common_text);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                    textView.setText(string);
                    Toast toast = new Toast(requireContext);
                    toast.setView(inflate);
                    toast.setDuration(0);
                    Resources resources = requireContext.getResources();
                    Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                    // The y offset is 30 run through TypedValue.applyDimension with this screen's
                    // display metrics, so the gap above the bottom scales with screen density
                    // instead of being a raw 30 pixels.
                    toast.setGravity(87, 0, (int) TypedValue.applyDimension(1, 30.0f, resources.getDisplayMetrics()));
                    toast.show();
                    // Returning here stops the block message below from also showing.
                    return;
                }
            }
            // Builds the same toast layout as above; only the string differs, so any styling
            // change must be made in both places.
            Context requireContext2 = ((UserProfileFragment) this.owner).requireContext();
            Intrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
            String string2 = ((UserProfileFragment) this.owner).getString(R.string.success_block);
            View inflate2 = LayoutInflater.from(requireContext2).inflate(R.layout.toast_bottom_black, null);
            Intrinsics.checkExpressionValueIsNotNull(inflate2, "LayoutInflater.from(cont…toast_bottom_black, null)");
            TextView textView2 = (TextView) inflate2.findViewById(R.id.toast_common_text);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "textView");
            textView2.setText(string2);
            Toast toast2 = new Toast(requireContext2);
            toast2.setView(inflate2);
            toast2.setDuration(0);
            Resources resources2 = requireContext2.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources2, "context.resources");
            toast2.setGravity(87, 0, (int) TypedValue.applyDimension(1, 30.0f, resources2.getDisplayMetrics()));
            toast2.show();
        } else {
            throw null;
        }
    }
}
