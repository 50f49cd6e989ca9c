/*
 * Binds one UserMyResp onto MyProfileFragment's views: the title, then the detail header's
 * username, post count, bio and picture, then the MY relation and the following, follower and
 * upvote counts. MyProfileFragment subscribes it to the view model's userMy stream. Fragment views
 * come from the fragment's cached lookup and header parts from the detail view's own
 * findViewCached.
 */
package app.profile;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.TextView;

import app.ResourceIds;
import app.constant.ImageFilter;
import io.venti.R;
import io.venti.data.user.UserMyResp;
import io.venti.presentation.user.UserProfileDetailView;
import io.venti.presentation.user.UserProfileImageView;

public final class MyProfileBindConsumer<T> implements io.reactivex.functions.Consumer {
    public final MyProfileFragment fragment;

    public MyProfileBindConsumer(MyProfileFragment myProfileFragment) {
        this.fragment = myProfileFragment;
    }

    @Override
    public void accept(Object obj) {
        UserMyResp userMyResp2 = (UserMyResp) obj;
        TextView fr_my_profile_title = (TextView) this.fragment.findViewCached(ResourceIds.fr_my_profile_title);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fr_my_profile_title, "fr_my_profile_title");
        // The title takes the nickname before the null check further down runs.
        fr_my_profile_title.setText(userMyResp2.getNickname());
        UserProfileDetailView detailView = (UserProfileDetailView) this.fragment.findViewCached(ResourceIds.fr_my_profile_detail);
        com.bumptech.glide.RequestManager requestManager = this.fragment.requestManager;
        // requestManager must be assigned on the fragment before the first emission, or this
        // throws UninitializedPropertyAccessException.
        if (requestManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestManager");
            throw null;
        }
        String username = userMyResp2.getUsername();
        // A missing username becomes an empty string so formatting still has an argument; nickname
        // and picture path get no fallback and throw below.
        if (username == null) {
            username = "";
        }
        String nickname = userMyResp2.getNickname();
        String userProfileImagePath = userMyResp2.getUserProfileImagePath();
        String userBio = userMyResp2.getUserBio();
        int myContentCount = userMyResp2.getMyContentCount();
        if (nickname == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "nickname");
            throw null;
        }
        if (userProfileImagePath == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "userProfileImagePath");
            throw null;
        }
        TextView usernameView = (TextView) detailView.findViewCached(ResourceIds.layout_user_profile_username);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(usernameView, "layout_user_profile_username");
        String usernameFormat = detailView.getContext().getString(R.string.common_profile_username);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(usernameFormat, "context.getString(R.stri\u2026.common_profile_username)");
        // The username format string is passed through r, and the result goes with the username
        // and usernameView to U.
        String usernameTemplate = k3.k.b.c.f.d.a.r(usernameFormat);
        k3.d.b.a.a.U(new Object[]{username}, 1, usernameTemplate, "java.lang.String.format(format, *args)", usernameView);
        TextView postsView = (TextView) detailView.findViewCached(ResourceIds.layout_user_profile_posts);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(postsView, "layout_user_profile_posts");
        String postsFormat = detailView.getContext().getString(R.string.common_posts);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(postsFormat, "context.getString(R.string.common_posts)");
        // Swaps the "%@" placeholder for "%s" so a Java format can fill it: a string such as "%@
        // posts" becomes "%s posts", which with a count of 12 reads "12 posts".
        String postsTemplate = kotlin.text.StringsKt.replace(postsFormat, "%@", "%s", false);
        k3.d.b.a.a.U(new Object[]{myContentCount}, 1, postsTemplate, "java.lang.String.format(format, *args)", postsView);
        // A null, empty or whitespace-only bio clears the bio text and hides the view (8 is GONE);
        // any other bio is shown (0 is VISIBLE) with its text.
        if (userBio != null && !kotlin.text.StringsKt.isBlank(userBio)) {
            TextView bioView = (TextView) detailView.findViewCached(ResourceIds.layout_user_profile_bio);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bioView, "layout_user_profile_bio");
            bioView.setVisibility(0);
            TextView bioTextView = (TextView) detailView.findViewCached(ResourceIds.layout_user_profile_bio);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bioTextView, "layout_user_profile_bio");
            bioTextView.setText(userBio);
        } else {
            TextView bioView = (TextView) detailView.findViewCached(ResourceIds.layout_user_profile_bio);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bioView, "layout_user_profile_bio");
            bioView.setText("");
            TextView bioTextView = (TextView) detailView.findViewCached(ResourceIds.layout_user_profile_bio);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bioTextView, "layout_user_profile_bio");
            bioTextView.setVisibility(8);
        }
        UserProfileImageView imageView = (UserProfileImageView) detailView.findViewCached(ResourceIds.layout_user_profile_image);
        Context context = detailView.getContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Resources resources = context.getResources();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        // applyDimension with unit 1 (dip) turns 1 dp into pixels, cut to int: at density 2.0 that
        // is 2, at 1.5 it is 1.
        imageView.loadProfileImage(requestManager, userProfileImagePath, (int) TypedValue.applyDimension(1, 1.0F, resources.getDisplayMetrics()),
                ImageFilter.NONE);
        ((UserProfileDetailView) this.fragment.findViewCached(ResourceIds.fr_my_profile_detail)).setUserRelation(RelationStatus.MY);
        ((UserProfileDetailView) this.fragment.findViewCached(ResourceIds.fr_my_profile_detail)).updateCounts(userMyResp2.getFollowingCount(), userMyResp2.getFollowerCount(), userMyResp2.getUpvoteCount());
    }
}
