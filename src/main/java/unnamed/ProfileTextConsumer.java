/*
 * Pushes profile strings into MyProfileFragment's views by kind: kind 0 sets the page title, kind
 * 1 the username on the profile detail view, and kind 2 loads the profile image from a URL with
 * Glide. Kinds 1 and 2 reject a null string through the Kotlin checks, while kind 0 passes it
 * straight to setText.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import app.ResourceIds;
import app.constant.ImageFilter;
import app.profile.MyProfileFragment;

import io.reactivex.functions.Consumer;

import io.venti.presentation.user.UserProfileDetailView;
import io.venti.presentation.user.UserProfileImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileTextConsumer<T> implements Consumer {
    public final int kind;
    public final Object target;

    public ProfileTextConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        String it;
        TextView textView;
        UserProfileDetailView userProfileDetailView;
        if (i != 0) {
            if (i == 1) {
                it = (String) obj;
                userProfileDetailView = (UserProfileDetailView) ((MyProfileFragment) this.target).findViewCached(ResourceIds.fr_my_profile_detail);
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                userProfileDetailView.setUsername(it);
            } else if (i == 2) {
                String url = (String) obj;
                UserProfileDetailView userProfileDetailView2 = (UserProfileDetailView) ((MyProfileFragment) this.target).findViewCached(ResourceIds.fr_my_profile_detail);
                RequestManager requestManager = ((MyProfileFragment) this.target).requestManager;
                // The Glide request manager is late-initialised; a URL that arrives before it is
                // set throws instead of skipping the image.
                if (requestManager != null) {
                    Intrinsics.checkExpressionValueIsNotNull(url, "it");
                    UserProfileImageView userProfileImageView = (UserProfileImageView) userProfileDetailView2.findChildView(ResourceIds.layout_user_profile_image);
                    Context context = userProfileDetailView2.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    Resources resources = context.getResources();
                    Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                    // The int argument is 1dp converted to pixels and cut to a whole number by the
                    // cast, so a screen of density 2.625 gives 2 and one of density 3 gives 3; the
                    // image is loaded with no filter.
                    userProfileImageView.loadProfile(requestManager, url, (int) TypedValue.applyDimension(1, 1.0f, resources.getDisplayMetrics()), ImageFilter.NONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            it = (String) obj;
            textView = (TextView) ((MyProfileFragment) this.target).findViewCached(ResourceIds.fr_my_profile_title);
            Intrinsics.checkExpressionValueIsNotNull(textView, "fr_my_profile_title");
            textView.setText(it);
        }
    }
}
