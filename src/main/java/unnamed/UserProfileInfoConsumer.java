/*
 * RxJava consumer that applies a loaded CommunityUserInfoResp to a user profile fragment, with the
 * action choosing one step. Action 4 tracks a profile enter analytics event and marks the fragment
 * resumed; 3 updates the user relation from follow and block status; 2 sets up the option button
 * and title; 1 shows either a blocked message or a content list child fragment; 0 fills the detail
 * header with image, username, post count, bio and counts. Block statuses and member roles are
 * found by linear search over enum codes, with BlockStatus.NONE as fallback, and
 * MemberRole.UNKNOWN too in action 2. Other actions throw a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.RequestManager;

import io.reactivex.functions.Consumer;

import io.venti.R;
import io.venti.data.community.CommunityMeta;
import io.venti.data.community.CommunityUserInfo;
import io.venti.data.community.CommunityUserInfoResp;
import io.venti.presentation.user.CommunityUserNameView;
import io.venti.presentation.user.UserProfileDetailView;
import io.venti.presentation.user.UserProfileImageView;

import app.ResourceIds;
import app.analytics.event.profile.ProfileEndEnterEvent;
import app.analytics.event.profile.ProfileEvent;
import app.referrer.ContentReferrer;
import app.community.MemberRole;
import app.follow.FollowStatus;
import app.constant.ImageFilter;
import app.account.BlockStatus;
import app.content.page.ContentListArgs;
import app.content.page.ContentListFragment;
import app.content.page.ContentListType;
import app.profile.UserProfileFragment;

import kotlin.text.StringsKt;

import java.util.Arrays;

public final class UserProfileInfoConsumer<T> implements Consumer {
  public final int action;
  public final Object fragment;

  public UserProfileInfoConsumer(int action, Object fragment) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object object) {
    // Fallback for a block status code that matches no BlockStatus constant; the leader role's
    // value is compared with authority levels in actions 4, 2 and 1's sibling checks below.
    BlockStatus defaultBlockStatus = BlockStatus.NONE;
    MemberRole leaderRole = MemberRole.LEADER;
    switch (this.action) {
      case 4: {
        CommunityUserInfoResp communityUserInfoResp = (CommunityUserInfoResp) object;
        UserProfileFragment profileFragment = (UserProfileFragment) this.fragment;
        boolean sameUser = false;
        // Same user means the session key is a user whose id equals the profile's user id; a key
        // that is not a user is never the same user.
        if (profileFragment.getUserSessionManager().getUserKey().isUser()
            && profileFragment.getUserSessionManager().getUserKey().getId()
                == profileFragment.getUserId()) {
          sameUser = true;
        }
        ProfileEvent profileEvent = new ProfileEndEnterEvent();
        profileEvent.withUserInfo(communityUserInfoResp.getCommunityUser());
        CommunityMeta communityMeta = communityUserInfoResp.getCommunity();
        if (communityMeta != null) {
          CommunityUserInfo communityUserInfo = communityUserInfoResp.getCommunityUser();
          String userStatus;
          // Status precedence: leader level gives moderator even if blocked, then blocked gives
          // banned, then joined gives member, else visitor. Example: a non-leader level with
          // blocked false and joined true yields member.
          if (communityUserInfo.getCommunityAuthorityLevel() == leaderRole.value) {
            userStatus = "moderator";
          } else {
            if (communityMeta.getBlocked()) {
              userStatus = "banned";
            } else {
              if (communityMeta.getJoined()) {
                userStatus = "member";
              } else {
                userStatus = "visitor";
              }
            }
          }

          // Community fields are added only when the response carries community meta; the
          // same-user flag and the referrer are always added.
          profileEvent.putValue(ProfileEndEnterEvent.ProfileEndKey.SNAPPED_USER_STATUS.key, userStatus);
          profileEvent.putValue(ProfileEndEnterEvent.ProfileEndKey.PROFILE_COMMUNITY_ID.key, communityMeta.getCommunityId());
          profileEvent.putValue(ProfileEndEnterEvent.ProfileEndKey.PROFILE_COMMUNITY_NAME.key, communityMeta.getCommunityName());
        }
        profileEvent.putValue(ProfileEndEnterEvent.ProfileEndKey.IS_SAME_USER.key, sameUser);
        Bundle arguments = profileFragment.getArguments();
        // The referrer comes from the fragment arguments under key_referrer_channel; a missing
        // bundle or value falls back to OTHERS.
        ContentReferrer referrer = (ContentReferrer) (arguments != null ? arguments.getSerializable("key_referrer_channel") : null);
        if (referrer == null) {
          referrer = ContentReferrer.OTHERS;
        }
        profileEvent.putValue(ProfileEndEnterEvent.ProfileEndKey.REFERRER_CHANNEL.key, referrer.key);
        profileEvent.track(profileFragment.getVentiAmplitude());
        profileFragment.isResumed = true;
        break;
      }
      case 3: {
        CommunityUserInfoResp communityUserInfoResp = (CommunityUserInfoResp) object;
        UserProfileFragment profileFragment = (UserProfileFragment) this.fragment;
        FollowStatus followStatus = communityUserInfoResp.getCommunityUser().getFollowStatus();
        int blockStatusCode = communityUserInfoResp.getCommunityUser().getBlockStatus();
        BlockStatus blockStatus = null;
        // Linear search for the constant whose code equals the response code; an unknown code
        // leaves null, and the relation update then gets NONE.
        for (BlockStatus status : BlockStatus.values()) {
          if (status.code == blockStatusCode) {
            blockStatus = status;
            break;
          }
        }
        UserProfileFragment.updateUserRelation(profileFragment, followStatus, blockStatus != null ? blockStatus : defaultBlockStatus);
        break;
      }
      case 2: {
        CommunityUserInfoResp communityUserInfoResp = (CommunityUserInfoResp) object;
        MemberRole unknownRole = MemberRole.UNKNOWN;
        UserProfileFragment profileFragment = (UserProfileFragment) this.fragment;
        // The option button shows only when the session key is a user whose id differs from the
        // profile's; for one's own profile or a non-user key it becomes INVISIBLE (4), which keeps
        // its layout space.
        if (profileFragment.getUserSessionManager().getUserKey().isUser()
            && profileFragment.getUserSessionManager().getUserKey().getId()
                != profileFragment.getUserId()) {
          int blockStatusCode = communityUserInfoResp.getCommunityUser().getBlockStatus();
          BlockStatus blockStatus = null;
          for (BlockStatus status : BlockStatus.values()) {
            if (status.code == blockStatusCode) {
              blockStatus = status;
              break;
            }
          }
          CommunityMeta communityMeta = communityUserInfoResp.getCommunity();
          // With no community meta the level falls back to UNKNOWN's value; a level matching no
          // role also yields UNKNOWN.
          int authorityLevel = communityMeta != null ? communityMeta.getCommunityAuthorityLevel() : unknownRole.value;
          MemberRole memberRole = null;
          for (MemberRole role : MemberRole.values()) {
            if (role.value == authorityLevel) {
              memberRole = role;
              break;
            }
          }
          UserProfileFragment.updateProfileOption(profileFragment,
              blockStatus != null ? blockStatus : defaultBlockStatus,
              memberRole != null ? memberRole : unknownRole,
              communityUserInfoResp.getCommunityUser());
          ImageView view = (ImageView) profileFragment
                  .getViewById(ResourceIds.fr_user_profile_option);
          view.setVisibility(0);
        } else {
          ImageView view = (ImageView) profileFragment
                  .getViewById(ResourceIds.fr_user_profile_option);
          view.setVisibility(4);
        }
        Bundle arguments = profileFragment.getArguments();
        // getLong returns 0 for a missing key, so the first test holds whenever the arguments
        // bundle is non-null; with that and a leader-level user the title uses the big leader
        // style, otherwise the plain nickname.
        if (((arguments != null) ? Long.valueOf(arguments.getLong("key_community_id")) : null) != null
            && communityUserInfoResp.getCommunityUser().getCommunityAuthorityLevel() == leaderRole.value) {
          CommunityUserNameView communityUserNameView = (CommunityUserNameView) profileFragment
              .getViewById(ResourceIds.fr_user_profile_title);
          communityUserNameView.setBigCommunityLeaderUserName(communityUserInfoResp.getCommunityUser().getNickname());
        } else {
          TextView textView = (CommunityUserNameView) profileFragment
              .getViewById(ResourceIds.fr_user_profile_title);
          textView.setText(communityUserInfoResp.getCommunityUser().getNickname());
        }
        break;
      }
      case 1: {
        CommunityUserInfoResp communityUserInfoResp = (CommunityUserInfoResp) object;
        // The list arguments are built from the response's contents, last sequence and allow-more
        // flag before the blocked check, so they go unused when content is hidden.
        ContentListArgs contentListArgs = new ContentListArgs(communityUserInfoResp.getContentList(),
            communityUserInfoResp.getLastSeq(),
            communityUserInfoResp.getAllowMore());
        // Content is hidden when the user is community-blocked or the block status is BLOCKED or
        // BLOCK_EACH_OTHER; the message view is then made visible with the no-profile text and no
        // list fragment is added.
        if (communityUserInfoResp.getCommunityUser().getCommunityBlocked()
            || communityUserInfoResp.getCommunityUser().getBlockStatus()
                == BlockStatus.BLOCKED.code
            || communityUserInfoResp.getCommunityUser().getBlockStatus()
                == BlockStatus.BLOCK_EACH_OTHER.code) {
          TextView textView2 = (TextView) ((UserProfileFragment) this.fragment).getViewById(ResourceIds.fr_user_profile_message);
          textView2.setVisibility(0);
          TextView messageView = (TextView) ((UserProfileFragment) this.fragment).getViewById(ResourceIds.fr_user_profile_message);
          messageView.setText(((UserProfileFragment) this.fragment).getString(R.string.no_profile_user_status));
        } else {
          TextView textView3 = (TextView) ((UserProfileFragment) this.fragment).getViewById(ResourceIds.fr_user_profile_message);
          textView3.setVisibility(4);
          FragmentManager fragmentManager = ((UserProfileFragment) this.fragment).getChildFragmentManager();
          // The list fragment is keyed by a one-element array holding the profile's user id and
          // starts from the contents, last sequence and allow-more flag of this response.
          ContentListFragment contentListFragment = ContentListFragment.newInstanceWithContents(new long[] { ((UserProfileFragment) this.fragment).getUserId() }, ContentListType.USER_PROFILE, contentListArgs);
          FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
          // replace swaps out any fragment already in the contents container, so a repeated
          // response does not stack lists; the list also becomes the child manager's primary
          // navigation fragment, which receives back-stack handling.
          fragmentTransaction.replace(R.id.fr_user_profile_contents, contentListFragment, "userProfileContents");
          fragmentTransaction.setPrimaryNavigationFragment(contentListFragment);
          fragmentTransaction.commit();
        }
        break;
      }
      case 0: {
        CommunityUserInfoResp communityUserInfoResp = (CommunityUserInfoResp) object;
        int communityAuthorityLevel = communityUserInfoResp.getCommunityUser().getCommunityAuthorityLevel();
        MemberRole[] roles = MemberRole.values();
        int length = roles.length;
        // Looks up the member role; the result is not used.
        for (int i = 0; i < length && roles[i].value != communityAuthorityLevel; i++) {}
        UserProfileDetailView detailView = (UserProfileDetailView) ((UserProfileFragment) this.fragment).getViewById(ResourceIds.fr_user_profile_detail);
        RequestManager requestManager = ((UserProfileFragment) this.fragment).requestManager;
        CommunityUserInfo communityUserInfo = communityUserInfoResp.getCommunityUser();
        communityUserInfoResp.getCommunity();
        UserProfileImageView imageView = (UserProfileImageView) detailView.getViewById(ResourceIds.layout_user_profile_image);
        String userProfileImagePath = communityUserInfo.getUserProfileImagePath();
        Context context = detailView.getContext();
        Resources resources = context.getResources();
        // applyDimension with unit 1 (COMPLEX_UNIT_DIP) converts 1 dp to pixels, truncated to int;
        // on a display density of 2.0 this passes 2.
        imageView.loadImage(requestManager, userProfileImagePath,
            (int) TypedValue.applyDimension(1, 1.0F, resources.getDisplayMetrics()), ImageFilter.NONE);
        TextView usernameView = (TextView) detailView.getViewById(ResourceIds.layout_user_profile_username);
        String usernameFormat = detailView.getContext().getString(R.string.common_profile_username);
        // Format strings written with the %@ placeholder are rewritten to Java's %s before
        // String.format, and false makes the replace case-sensitive. Example: a format "%@ posts"
        // becomes "%s posts" and with a content count of 12 gives "12 posts"; Arrays.copyOf only
        // copies the one-element argument array.
        String username = String.format(StringsKt.replace(usernameFormat, "%@", "%s", false),
            Arrays.copyOf(new Object[]{communityUserInfo.getUsername()}, 1));
        usernameView.setText(username);
        TextView postsView = (TextView) detailView.getViewById(ResourceIds.layout_user_profile_posts);
        String postsFormat = detailView.getContext().getString(R.string.common_posts);
        String posts = String.format(StringsKt.replace(postsFormat, "%@", "%s", false),
            Arrays.copyOf(new Object[]{Integer.valueOf(communityUserInfo.getContentCount())}, 1));
        postsView.setText(posts);
        String userBio = communityUserInfo.getUserBio();
        // The bio view is filled and made visible only for a non-null, non-blank bio; otherwise
        // its current text and visibility are left unchanged.
        if (userBio != null && !StringsKt.isBlank(userBio)) {
          TextView bioView = (TextView) detailView.getViewById(ResourceIds.layout_user_profile_bio);
          bioView.setText(communityUserInfo.getUserBio());
          TextView bioView2 = (TextView) detailView.getViewById(ResourceIds.layout_user_profile_bio);
          bioView2.setVisibility(0);
        }
        ((UserProfileDetailView) ((UserProfileFragment) this.fragment).getViewById(ResourceIds.fr_user_profile_detail))
            .updateCounts(communityUserInfoResp.getCommunityUser().getFollowingCount(),
                communityUserInfoResp.getCommunityUser().getFollowerCount(),
                communityUserInfoResp.getCommunityUser().getUpvoteCount());
        break;
      }
      default:
        throw null;
    }
  }
}
