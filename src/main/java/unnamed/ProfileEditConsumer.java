/*
 * Consumer that binds String values to a UserProfileEditorFragment. Mode 0 loads a profile image
 * path as a circle-cropped picture, mode 1 shows the nickname in the nickname item view, and any
 * other mode throws a NullPointerException.
 */
package unnamed;

import app.ResourceIds;
import io.reactivex.functions.Consumer;

import app.ApiUrls;
import app.profile.UserProfileEditorFragment;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import io.venti.presentation.user.UserProfileEditorItemView;
import io.venti.presentation.user.UserProfileImageView;

public final class ProfileEditConsumer<T> implements Consumer {
    public final int switching_field;
    public final Object target;

    public ProfileEditConsumer(int i, Object obj) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.switching_field;
        // Mode 1 is handled first and returns early, and mode 0 follows.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            String nickname = (String) obj;
            UserProfileEditorItemView userProfileEditorItemView = (UserProfileEditorItemView) ((UserProfileEditorFragment) this.target).findCachedView(ResourceIds.fr_user_profile_editor_nickname_item);
            // A null nickname throws here instead of reaching setValue.
            Intrinsics.checkExpressionValueIsNotNull(nickname, "it");
            userProfileEditorItemView.setValue(nickname);
            return;
        }
        String profileImagePath = (String) obj;
        RequestManager requestManager = ((UserProfileEditorFragment) this.target).requestManager;
        // The image branch needs the fragment's requestManager; if it is still null, the call
        // throws UninitializedPropertyAccessException instead of loading.
        if (requestManager != null) {
            ApiUrls.UrlHelper urlHelper = ApiUrls.companion;
            Intrinsics.checkExpressionValueIsNotNull(profileImagePath, "it");
            // The path goes through imageUrl rather than a resized variant, then asDrawable loads
            // it as a drawable with a circular crop.
            String path = urlHelper.imageUrl(profileImagePath);
            RequestBuilder requestBuilder = requestManager.asDrawable();
            requestBuilder = requestBuilder.load(path);
            ((RequestBuilder) requestBuilder.circleCrop()).into((UserProfileImageView) ((UserProfileEditorFragment) this.target).findCachedView(ResourceIds.fr_user_profile_editor_profile));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("requestManager");
        throw null;
    }
}
