/*
 * Consumer that binds each ContentInfo emission onto the views of a ContentPageFragment, with the
 * mode choosing which part of the page it fills. Mode 1 fills the header: the description with web
 * links, the author's image and name, the follow button when the viewer is not the author, and a
 * line combining relative time and view count. Mode 0 fills the action bar: upvote and reply
 * counts, the upvote animation, the author image and the dimming of the download area. Both modes
 * read the fragment's requestManager, and mode 1 also reads its rtfFormatter, so these must be set
 * before emissions arrive or accept throws.
 */
package unnamed;

import android.text.util.Linkify;
import android.util.Patterns;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import io.reactivex.functions.Consumer;

import com.airbnb.lottie.LottieAnimationView;

import app.ApiUrls;
import app.community.MemberRole;
import app.constant.ImageFilter;
import app.content.ContentType;
import app.content.page.ContentInfo;
import app.content.page.ContentPageFragment;
import app.timeago.TimeAgoFormatter;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import io.venti.R;
import io.venti.data.content.ContentMeta;
import io.venti.presentation.content.ContentPageActionView;
import io.venti.presentation.user.CommunityUserNameView;
import io.venti.presentation.user.UserProfileImageView;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

public final class ContentPageConsumer<T> implements Consumer {
    public final int switching_field;
    public final Object target;

    /**
     * i is the mode and obj must be a ContentPageFragment. The cast happens on every emission, so
     * a wrong target fails only when accept runs.
     */
    public ContentPageConsumer(int i, Object obj) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Non-zero modes are handled first and return early, and mode 0 falls through to the code
        // after this block; any mode other than 0 or 1 throws a NullPointerException.
        int i = this.switching_field;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ContentInfo contentInfo = (ContentInfo) obj;
            ContentMeta contentMeta = contentInfo.contentMeta;
            // Each checkExpressionValueIsNotNull after a view lookup throws if that lookup
            // returned null.
            TextView textView = (TextView) ((ContentPageFragment) this.target).findCachedView(ResourceIds.fr_content_desc);
            Intrinsics.checkExpressionValueIsNotNull(textView, "fr_content_desc");
            textView.setText(contentMeta.getDescription());
            // Web URLs in the description become clickable links, with no extra scheme, match
            // filter or transform filter applied.
            Linkify.addLinks((TextView) ((ContentPageFragment) this.target).findCachedView(ResourceIds.fr_content_desc), Patterns.WEB_URL, (String) null, (Linkify.MatchFilter) null, (Linkify.TransformFilter) null);
            // Digits are grouped with US formatting whatever the device locale, so 1234567 views
            // become "1,234,567".
            String viewCount = NumberFormat.getNumberInstance(Locale.US).format(Integer.valueOf(contentMeta.getViewCount())).toString();
            TimeAgoFormatter rtfFormatter = ((ContentPageFragment) this.target).rtfFormatter;
            // A null rtfFormatter means the fragment's late-initialized field was never set, and
            // this throws UninitializedPropertyAccessException.
            if (rtfFormatter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rtfFormatter");
                throw null;
            }
            Long createdAt = contentMeta.getCreatedAt();
            // A missing creation time is formatted as epoch 0 rather than skipped.
            String formatTimeAgo = rtfFormatter.formatTimeAgo(createdAt != null ? createdAt.longValue() : 0L);
            String nickname = contentMeta.getNickname();
            String userProfileImagePath = contentMeta.getUserProfileImagePath();
            // A blank image path skips loading entirely and leaves the profile view untouched.
            if (!StringsKt.isBlank(userProfileImagePath)) {
                RequestManager requestManager = ((ContentPageFragment) this.target).requestManager;
                if (requestManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                    throw null;
                }
                // The stored path is turned into a resized-image URL, which is then loaded with a
                // circular crop into the profile view.
                String path = ApiUrls.companion.resizedImageUrl(userProfileImagePath, ImageFilter.RESIZE_MAINTAIN);
                RequestBuilder requestBuilder = requestManager.load(path);
                ((RequestBuilder) requestBuilder.circleCrop()).into((UserProfileImageView) ((ContentPageFragment) this.target).findCachedView(ResourceIds.fr_content_user_profile));
            }
            // Names longer than 15 characters are cut to their first 15. Leaders get "..."
            // appended and go through setCommunityLeaderUserName, while other members get plain
            // setText with no ellipsis. For example, a 20-character nickname shows 15 characters
            // plus "..." for a leader and just 15 characters for anyone else.
            if (contentMeta.getOwnerCommunityAuthorityLevel() == MemberRole.LEADER) {
                if (nickname.length() > 15) {
                    CommunityUserNameView communityUserNameView = (CommunityUserNameView) ((ContentPageFragment) this.target).findCachedView(ResourceIds.fr_content_user_name);
                    String substring = nickname.substring(0, 15);
                    Intrinsics.checkExpressionValueIsNotNull(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    communityUserNameView.setCommunityLeaderUserName(substring + "...");
                } else {
                    ((CommunityUserNameView) ((ContentPageFragment) this.target).findCachedView(ResourceIds.fr_content_user_name)).setCommunityLeaderUserName(nickname);
                }
            } else if (nickname.length() > 15) {
                CommunityUserNameView communityUserNameView2 = (CommunityUserNameView) ((ContentPageFragment) this.target).findCachedView(ResourceIds.fr_content_user_name);
                Intrinsics.checkExpressionValueIsNotNull(communityUserNameView2, "fr_content_user_name");
                String substring2 = nickname.substring(0, 15);
                Intrinsics.checkExpressionValueIsNotNull(substring2, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                communityUserNameView2.setText(substring2);
            } else {
                CommunityUserNameView communityUserNameView3 = (CommunityUserNameView) ((ContentPageFragment) this.target).findCachedView(ResourceIds.fr_content_user_name);
                Intrinsics.checkExpressionValueIsNotNull(communityUserNameView3, "fr_content_user_name");
                communityUserNameView3.setText(nickname);
            }
            // The follow button is updated only when the viewer is not the content owner; ordinals
            // outside 0 to 3 leave it unchanged.
            if (!contentInfo.sameUser) {
                // Ordinals 1 and 3 show the "following" state, 0 and 2 the "follow" button
                int ordinal = contentInfo.contentOwnerFollowStatus.ordinal();
                if (ordinal == 1 || ordinal == 3) {
                    TextView textView2 = (TextView) ((ContentPageFragment) this.target).findCachedView(ResourceIds.fr_content_user_follow_status);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "fr_content_user_follow_status");
                    textView2.setBackground(ContextCompat.getDrawable(((ContentPageFragment) this.target).requireContext(), R.drawable.shape_content_end_following));
                    TextView textView3 = (TextView) ((ContentPageFragment) this.target).findCachedView(ResourceIds.fr_content_user_follow_status);
                    Intrinsics.checkExpressionValueIsNotNull(textView3, "fr_content_user_follow_status");
                    textView3.setText(((ContentPageFragment) this.target).getString(R.string.common_following));
                } else if (ordinal == 0 || ordinal == 2) {
                    TextView textView4 = (TextView) ((ContentPageFragment) this.target).findCachedView(ResourceIds.fr_content_user_follow_status);
                    Intrinsics.checkExpressionValueIsNotNull(textView4, "fr_content_user_follow_status");
                    textView4.setBackground(ContextCompat.getDrawable(((ContentPageFragment) this.target).requireContext(), R.drawable.shape_content_end_follow));
                    TextView textView5 = (TextView) ((ContentPageFragment) this.target).findCachedView(ResourceIds.fr_content_user_follow_status);
                    Intrinsics.checkExpressionValueIsNotNull(textView5, "fr_content_user_follow_status");
                    textView5.setText(((ContentPageFragment) this.target).getString(R.string.common_follow));
                }
            }
            TextView textView6 = (TextView) ((ContentPageFragment) this.target).findCachedView(ResourceIds.fr_content_desc_detail);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "fr_content_desc_detail");
            String viewsTemplate = ((ContentPageFragment) this.target).getString(R.string.video_views);
            Intrinsics.checkExpressionValueIsNotNull(viewsTemplate, "getString(R.string.video_views)");
            // The string resource uses "%@" as its placeholder, which Java's formatter does not
            // accept, so it is rewritten to "%s" first. With a template such as "%@ views" and
            // 1234 views, this gives "1,234 views".
            String format = String.format(StringsKt.replace(viewsTemplate, "%@", "%s", false), Arrays.copyOf(new Object[]{viewCount}, 1));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            // Relative time and views are joined with a separator, for example "3 days ago ･ 1,234
            // views".
            String format2 = String.format("%s ･ %s", Arrays.copyOf(new Object[]{formatTimeAgo, format}, 2));
            Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
            textView6.setText(format2);
            return;
        }
        // Mode 0 keeps its animation state on the ContentPageActionView itself, so that state
        // carries over from one emission to the next.
        ContentInfo contentInfo = (ContentInfo) obj;
        ContentPageActionView contentPageActionView = (ContentPageActionView) ((ContentPageFragment) this.target).findCachedView(ResourceIds.fr_content_page_action_view);
        // This throws if the emitted ContentInfo is null.
        Intrinsics.checkExpressionValueIsNotNull(contentInfo, "it");
        RequestManager requestManager = ((ContentPageFragment) this.target).requestManager;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestManager");
            throw null;
        }
        // The counts are shown raw with String.valueOf, without the digit grouping that mode 1
        // applies to the view count.
        TextView upVoteCountView = (TextView) contentPageActionView.findCachedViewById(ResourceIds.content_page_up_vote_cnt);
        Intrinsics.checkExpressionValueIsNotNull(upVoteCountView, "content_page_up_vote_cnt");
        upVoteCountView.setText(String.valueOf(contentInfo.contentMeta.getUpvoteCount()));
        TextView replyCountView = (TextView) contentPageActionView.findCachedViewById(ResourceIds.content_page_reply_cnt);
        Intrinsics.checkExpressionValueIsNotNull(replyCountView, "content_page_reply_cnt");
        replyCountView.setText(String.valueOf(contentInfo.contentMeta.getReplyCount()));
        // Animate only when the vote state changes after the first bind; otherwise jump to the end state
        if (contentInfo.contentMeta.getUpvoted()) {
            // Speed 1 plays the animation forward, while setProgress(1) in the other branch shows
            // its final frame without playing it.
            if (!contentPageActionView.firstBind && !contentPageActionView.upvoted) {
                LottieAnimationView upVoteLottie = (LottieAnimationView) contentPageActionView.findCachedViewById(ResourceIds.content_page_up_vote_lottie);
                Intrinsics.checkExpressionValueIsNotNull(upVoteLottie, "content_page_up_vote_lottie");
                upVoteLottie.setSpeed(1.0F);
                ((LottieAnimationView) contentPageActionView.findCachedViewById(ResourceIds.content_page_up_vote_lottie)).playAnimation();
            } else {
                LottieAnimationView upVoteLottie = (LottieAnimationView) contentPageActionView.findCachedViewById(ResourceIds.content_page_up_vote_lottie);
                Intrinsics.checkExpressionValueIsNotNull(upVoteLottie, "content_page_up_vote_lottie");
                upVoteLottie.setProgress(1.0F);
            }
            // upvoted records the state just bound, and the next emission compares against it to
            // decide whether to animate.
            contentPageActionView.upvoted = true;
        } else {
            // Speed -1 plays the same animation backwards to its first frame, while setProgress(0)
            // jumps there directly.
            if (!contentPageActionView.firstBind && contentPageActionView.upvoted) {
                LottieAnimationView upVoteLottie = (LottieAnimationView) contentPageActionView.findCachedViewById(ResourceIds.content_page_up_vote_lottie);
                Intrinsics.checkExpressionValueIsNotNull(upVoteLottie, "content_page_up_vote_lottie");
                upVoteLottie.setSpeed(-1.0F);
                ((LottieAnimationView) contentPageActionView.findCachedViewById(ResourceIds.content_page_up_vote_lottie)).playAnimation();
            } else {
                LottieAnimationView upVoteLottie = (LottieAnimationView) contentPageActionView.findCachedViewById(ResourceIds.content_page_up_vote_lottie);
                Intrinsics.checkExpressionValueIsNotNull(upVoteLottie, "content_page_up_vote_lottie");
                upVoteLottie.setProgress(0.0F);
            }
            contentPageActionView.upvoted = false;
        }
        String userProfileImagePath = contentInfo.contentMeta.getUserProfileImagePath();
        // In this mode the author image goes through UserProfileImageView's own loader rather than
        // the direct Glide request that mode 1 uses.
        UserProfileImageView.loadProfileImage((UserProfileImageView) contentPageActionView.findCachedViewById(ResourceIds.content_page_user_profile), requestManager, userProfileImagePath,
                0, null, 12);
        // The download area is set to half opacity when the content is not downloadable or is a
        // YouTube item.
        if (!contentInfo.downloadable || contentInfo.contentMeta.getContentType() == ContentType.YOUTUBE) {
            ViewGroup downloadLayout = (ConstraintLayout) contentPageActionView.findCachedViewById(ResourceIds.content_page_download_layout);
            Intrinsics.checkExpressionValueIsNotNull(downloadLayout, "content_page_download_layout");
            downloadLayout.setAlpha(0.5F);
        }
        // This is cleared after the first emission, so later vote changes animate instead of
        // jumping straight to the end state.
        contentPageActionView.firstBind = false;
    }
}
